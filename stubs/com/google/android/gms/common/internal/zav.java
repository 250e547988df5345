// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

public class zav {
    public com.google.android.gms.common.ConnectionResult h;
    public AccountAccessor n() { return null; }
}
