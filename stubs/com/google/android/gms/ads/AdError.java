// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Arguments are dropped; unlike the real SDK, the getters ignore them.
     */
    public AdError(int a, String b, String c) {}
    public int getCode() { return 0; }
    public String getMessage() { return null; }
    public String getDomain() { return null; }
    public com.google.android.gms.internal.ads.zzbcz zza() { return null; }
}
