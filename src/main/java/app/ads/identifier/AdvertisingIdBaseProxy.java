/*
 * Base for client-side Binder proxies. Subclasses build a request with newRequestParcel, which
 * writes the interface token first, and then pass it to transactAndRead, which sends it over the
 * remote binder and returns the reply. The request parcel is always recycled here, and the caller
 * owns the returned reply and must recycle it.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdBaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public AdvertisingIdBaseProxy(IBinder iBinder, String descriptor) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply, so
            // results are read only after a call that succeeded.
            obtain.readException();
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply is recycled here because the caller never receives it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }
}
