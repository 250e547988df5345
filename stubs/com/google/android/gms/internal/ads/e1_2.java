// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class e1_2 {
    public Object h;
    public ads.internal.MessageBuilder a;
}
