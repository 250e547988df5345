/*
 * Fluent builder in which each method records its argument either in the ExtrasHolder a or in the
 * string b, then returns this so calls chain.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import ads.internal.ExtrasHolder;

public final class zzb {
    public String b;
    public final ExtrasHolder a = new ExtrasHolder();

    public final zzb zzc(NetworkExtras networkExtras) {
        this.a.addNetworkExtras(networkExtras);
        return this;
    }

    /**
     * The bundle is stored under the adapter's fully qualified class name, so a second call for
     * the same class replaces the earlier bundle.
     */
    public final zzb zzd(Class<? extends MediationAdapter> cls, Bundle extras) {
        this.a.bundle.putBundle(cls.getName(), extras);
        return this;
    }

    public final zzb zze(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.a.addCustomEventExtras(cls, bundle);
        return this;
    }

    /**
     * A later call overwrites the string stored by an earlier one.
     */
    public final zzb zzf(String str) {
        this.b = str;
        return this;
    }
}
