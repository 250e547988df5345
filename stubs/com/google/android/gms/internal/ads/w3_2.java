// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class w3_2 {
    public w3_2.D d;
    public static class D {
        public Object i;
    }
}
