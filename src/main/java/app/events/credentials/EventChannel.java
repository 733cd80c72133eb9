package app.events.credentials;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import javax.inject.Inject;

// In-app event bus backed by a shared flow.
public final class EventChannel {
    @Inject
    public EventChannel() {
    }

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    // Read-only view of the events flow.
    public final SharedFlow eventStates = FlowKt.asSharedFlow(events);

    public final Object emitEvent(EventPayload event, Continuation continuation) {
        Object result = events.emit(event, continuation);
        // The emit result is returned as is only when it equals IntrinsicsKt.getCOROUTINE_SUSPENDED(); any other result becomes
        // Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
