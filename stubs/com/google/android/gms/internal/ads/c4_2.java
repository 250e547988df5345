// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class c4_2 {
    public a4_2.ErrorTarget d;
}
