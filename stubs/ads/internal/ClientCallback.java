// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public class ClientCallback {
    public void deliverDescriptor(ParcelFileDescriptor a) throws RemoteException {}
    public void deliverError(Object a) throws RemoteException {}
}
