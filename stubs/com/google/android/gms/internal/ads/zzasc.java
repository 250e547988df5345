// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class zzasc {
    public zzasc(Parcel a) {}
}
