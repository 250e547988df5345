// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.signin.internal;

public class zak {
    public com.google.android.gms.common.ConnectionResult g;
    public com.google.android.gms.common.internal.zav h;
}
