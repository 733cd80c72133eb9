/*
 * Binder-facing interface that reads an advertising ID and a tracking flag and sets an opt-out
 * flag; each call can throw RemoteException.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setOptOutEnabled(boolean limitAdTrackingEnabled) throws RemoteException;
}
