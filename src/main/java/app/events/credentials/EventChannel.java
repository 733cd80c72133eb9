package app.events.credentials;

import Mb.A_2;

import Qb.e_2;

import Rb.c_2;

import nc.B_2;
import nc.g_2;
import nc.u_2;
import nc.z_2;

// In-app event bus backed by a shared flow.
public final class EventChannel {
    public final u_2 events = B_2.b(0, 0, null, 7, null);

    // Read-only view of the events flow.
    public final z_2 eventStates = g_2.a(events);

    public final Object emitEvent(EventPayload event, e_2 continuation) {
        Object result = events.emit(event, continuation);
        // The emit result is returned as is only when it equals c_2.d(); any other result becomes
        // A_2.a.
        if (result == c_2.d()) {
            return result;
        }
        return A_2.a;
    }
}
