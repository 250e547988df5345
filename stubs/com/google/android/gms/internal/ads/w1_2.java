// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class w1_2 implements ads.internal.EngineClient {
    public ads.internal.ReadyListener readyListener;
}
