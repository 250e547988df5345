// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class e0_2 {
    public SharedPreferences preferences;
}
