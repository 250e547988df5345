// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class u0_2 {
    public String className;
    public List<String> ids;
}
