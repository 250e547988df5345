// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

import java.util.Set;

public class ApiClient {
    public void disconnect() {}
    public void checkAvailabilityAndConnect() {}
    public void getRemoteService(AccountAccessor a, Set<com.google.android.gms.common.api.Scope> b) {}
}
