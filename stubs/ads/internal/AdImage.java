// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public class AdImage {
    public wrapper.Wrapped getDrawable() throws RemoteException { return null; }
}
