// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzf {
    void zza(View a);
    void zzb();
    void zzc();
}
