// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class zzad {
    public Drawable zzd(Activity a, Bitmap b, Object c, Object d) { return null; }
}
