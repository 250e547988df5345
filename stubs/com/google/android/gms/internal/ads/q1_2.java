// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class q1_2 implements VideoPlayerListener {
    public void e() {}
    public void h(String a, String b) {}
    public void c(String a, String b, String c, String d, String e) {}
}
