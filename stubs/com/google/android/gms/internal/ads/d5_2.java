// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class d5_2 {
    public Object value;
    public Object next;
    public d5_2() {}
}
