// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SdkJavascriptFactory {
    public Context context;
    public String source;
    public zzcgz versionInfo;
    public int h;
}
