// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import android.os.RemoteException;

public class TaskQueue {
    public TaskQueue.Remote remote;
    public static class Remote {
        public boolean post(wrappers.RunnableWrapper a) throws RemoteException { return false; }
    }
}
