// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import android.os.RemoteException;

public class ResponseCallback {
    public void sendResponse(Object a) throws RemoteException {}
}
