// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.RemoteException;

public class RewardData {
    public int getRewardAmount() throws RemoteException { return 0; }
    public String getRewardType() throws RemoteException { return null; }
}
