// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public class InitCallback {
    public void onFailed(String a) throws RemoteException {}
    public void onSucceeded() throws RemoteException {}
}
