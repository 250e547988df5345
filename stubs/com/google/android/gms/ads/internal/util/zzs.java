// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;

public class zzs {
    public static Handler zza;
    public static boolean i;
    public Object d;
    public String e;
    public static String g() { return null; }
}
