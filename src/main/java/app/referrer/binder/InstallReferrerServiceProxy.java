/*
 * Acts as the client side of a binder call. obtainRequestParcel starts a request stamped with the
 * fixed interface token, and a subclass writes its arguments into it. transact then sends the
 * request as transaction code 1 and returns the reply.
 */
package app.referrer.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The request parcel is recycled in every case. The reply is recycled only when a
     * RuntimeException escapes, so on success the caller owns the reply and must recycle it.
     */
    public final Parcel transact(Parcel requestParcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(1, requestParcel, obtain, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }
        return obtain;
    }
}
