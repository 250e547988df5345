// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.RelativeLayout;

public class zza extends RelativeLayout {
    public zza(Context a) { super(a); }
}
