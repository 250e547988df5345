// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

import java.util.Set;

public class b_2 {
    public void disconnect() {}
    public void checkAvailabilityAndConnect() {}
    public void getRemoteService(e_2 a, Set<com.google.android.gms.common.api.Scope> b) {}
}
