// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public interface ResultCallback {
    void onLoadFailed(Throwable a);
    default void failedWithCode(com.google.android.gms.internal.ads.zzbcz a) throws RemoteException {}
    default void succeededWith(String a) throws RemoteException {}
    default void failedWithMessage(String a) throws RemoteException {}
}
