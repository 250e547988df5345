// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl {
    public Activity f;
    public AdOverlayInfoParcel g;
}
