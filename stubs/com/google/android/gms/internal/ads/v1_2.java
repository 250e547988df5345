// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class v1_2 {
    public void Q() {}
    public void zzL() {}
    public void onPause() {}
    public z1_2 zzh() { return null; }
    public void m0(ads.internal.AdRequestInfo a, ads.internal.AdResponseInfo b) {}
    public void O(q2_2 a) {}
    public void k(String a, JSONObject b) {}
}
