// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class u1_2 {
    public static int A;
    public Context context;
    public ads.internal.PlaybackListener q;
    public Object u;
    public Object v;
}
