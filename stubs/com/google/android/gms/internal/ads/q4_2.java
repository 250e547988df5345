// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.Deque;

public class q4_2 {
    public Deque items;
}
