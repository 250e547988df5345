// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

public class Preconditions {
    /**
     * No check here; the real one throws when called off the main thread.
     */
    public static void checkMainThread(String a) {}
}
