/*
 * On any broadcast, marks the debug-logging state as unchecked and disabled under
 * DebugLogState.lock and logs that it is out of date, then passes the Context to zzd.zza outside
 * the lock.
 */
package app.ads.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;

import internal.DebugLogState;
import internal.Logger;

public final class DebugLogReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLogState.lock) {
            DebugLogState.loggingChecked = false;
            DebugLogState.loggingEnabled = false;
            Logger.logMessage("Ad debug logging enablement is out of date.");
        }
        zzd.zza(context);
    }
}
