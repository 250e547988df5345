// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal;

public class zza {
    public zza(ads.internal.AdapterManager a, ads.internal.ContentSource b, ads.internal.RequestHandler c, ads.internal.EventTracker d, ads.internal.MediaRegistry e, ads.internal.LinkResolver f, Object g) {}
}
