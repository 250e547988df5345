// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.Set;

public class h6_2 {
    public static h6_2 a(Map a) { return null; }
    public Set entrySet() { return null; }
}
