// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

public interface AccountAccessor {
}
