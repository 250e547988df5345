// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public class MediationCallback {
    public void onAdLoadFailedWithMessage(int a, String b) throws RemoteException {}
    public void onAdLoadFailed(int a) throws RemoteException {}
    public void onAdLoadError(com.google.android.gms.internal.ads.zzbcz a) throws RemoteException {}
    public void onAdLoaded() throws RemoteException {}
}
