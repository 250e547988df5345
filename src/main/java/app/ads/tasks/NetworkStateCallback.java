/*
 * Sets the static flag zzs.i to true when a network becomes available and to false when one is
 * lost, locking on the zzs class; the latest callback decides the value.
 */
package app.ads.tasks;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.internal.util.zzs;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        synchronized (zzs.class) {
            zzs.i = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (zzs.class) {
            zzs.i = false;
        }
    }
}
