// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public class InterscrollerCallback {
    public void onLoadError(com.google.android.gms.internal.ads.zzbcz a) throws RemoteException {}
    public void onLoadErrorMessage(String a) throws RemoteException {}
    public void onInterscrollerLoaded(InterscrollerAdWrapper a) throws RemoteException {}
}
