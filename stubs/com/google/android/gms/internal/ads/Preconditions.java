// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class Preconditions {
    public static int checkPositionIndex(int a, int b, String c) { return 0; }
}
