// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class e1_2 {
    public Object lock;
    public ads.internal.MessageBuilder report;
}
