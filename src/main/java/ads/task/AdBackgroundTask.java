/*
 * Runs one of three background actions chosen by the constructor used: kind 0 loads a bitmap for a
 * zzl target and posts a TaskRunnable that sets it as its activity's window background; kind 1
 * reads the advertising ID's debug-logging flag into DebugLogState; kind 2 builds a
 * CsiReporterConfig from an SdkState and applies it under that state's lock. Each constructor
 * pairs its kind with a matching target type, and zza() casts target back to that type.
 */
package ads.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzad;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.SdkState;

import errors.AdIdException;

import java.io.IOException;

import ads.internal.CsiReporterConfig;
import ads.internal.DebugLogState;
import ads.internal.Logger;

public final class AdBackgroundTask extends zzb {
    /**
     * Holds the object the selected action casts: zzl for kind 0, Context for kind 1, SdkState for
     * kind 2; any other pairing would fail with ClassCastException in zza().
     */
    public final Object target;

    // Selects which action zza() performs.
    public final int kind;

    public AdBackgroundTask(SdkState sdkState) {
        this.kind = 2;
        this.target = sdkState;
    }

    @Override
    public final void zza() {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = zzt.zzv().zza(((zzl) this.target).g.zzo.zzf);
                // A null bitmap ends the task with nothing posted.
                if (bitmap != null) {
                    zzad drawableFactory = zzt.zze();
                    zzl overlay = (zzl) this.target;
                    Activity activity = overlay.f;
                    zzj options = overlay.g.zzo;
                    // The drawable is built here, but applying it is posted through zzs.zza as
                    // TaskRunnable kind 0, which reads the activity back from this task's target.
                    zzs.zza.post(new TaskRunnable(this, drawableFactory.zzd(activity, bitmap, options.zzd, options.zze)));
                    return;
                }
                return;
            case 1:
                boolean fakeForDebugLogging;
                try {
                    fakeForDebugLogging = AdvertisingIdClient.getIsAdIdFakeForDebugLogging((Context) this.target);
                } catch (IOException | IllegalStateException | AdIdException e) {
                    Logger.error("Fail to get isAdIdFakeForDebugLogging", e);
                    // Any failure reading the flag falls back to false, so the shared state is
                    // still marked updated.
                    fakeForDebugLogging = false;
                }
                // Both fields are written under one lock so a reader holding it sees the updated
                // mark and the flag value together.
                synchronized (DebugLogState.lock) {
                    DebugLogState.updated = true;
                    DebugLogState.fakeForDebugLogging = fakeForDebugLogging;
                }
                StringBuilder sb = new StringBuilder(43);
                sb.append("Update ad debug logging enablement as ");
                sb.append(fakeForDebugLogging);
                Logger.info(sb.toString());
                return;
            // Reached only by kind 2, set by the SdkState constructor.
            default:
                CsiReporterConfig csiReporterConfig = new CsiReporterConfig(((SdkState) this.target).e, ((SdkState) this.target).f.f);
                // The config is applied while holding the state's lock; an
                // IllegalArgumentException is logged as a warning and not rethrown.
                synchronized (((SdkState) this.target).lock) {
                    try {
                        zzt.zzl();
                        g0_2.a(((SdkState) this.target).g, csiReporterConfig);
                    } catch (IllegalArgumentException e) {
                        Logger.warn("Cannot config CSI reporter.", e);
                    }
                }
                return;
        }
    }

    public AdBackgroundTask(zzl overlay) {
        this.kind = 0;
        this.target = overlay;
    }

    public AdBackgroundTask(Context context) {
        this.kind = 1;
        this.target = context;
    }

}
