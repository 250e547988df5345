// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SdkJavascriptFactory {
    public Context b;
    public String c;
    public zzcgz d;
    public int h;
}
