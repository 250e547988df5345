// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common;

public class ConnectionResult {
    public ConnectionResult(int a) {}
    public boolean n() { return false; }
}
