/*
 * Implements the service over a remote binder. Each method builds a request parcel, sends it with
 * a fixed transaction code, reads one result from the reply and recycles the reply, which this
 * class owns once transactAndRead returns.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdBaseProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // Transaction code 6 sends only the interface token, and the reply carries a single
        // boolean.
        Parcel transactAndRead = transactAndRead(6, newRequestParcel());
        boolean result = BetsAdapter.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final boolean setOptOutEnabled(boolean optOutEnabled) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        BetsAdapter.writeBoolean(newRequestParcel, optOutEnabled);
        // The boolean is written after the interface token and sent as code 2, and the reply holds
        // the boolean result.
        Parcel transactAndRead = transactAndRead(2, newRequestParcel);
        boolean result = BetsAdapter.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactAndRead = transactAndRead(1, newRequestParcel());
        // The string must be read before recycling, since the reply's contents are gone
        // afterwards.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
