// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class i3_2 {
    public ads.internal.ChannelItem R2(Object a) { return null; }
}
