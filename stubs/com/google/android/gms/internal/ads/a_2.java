// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewTreeObserver;

public class a_2 {
    public Object keyClass;
    public a_2(View a) {}
    public a_2(Class a) {}
    public ViewTreeObserver s() { return null; }
    public void validateKeyFormat(ads.internal.ProtoMessage a) {}
    public ads.internal.ProtoMessage parseKeyFormat(ads.internal.ByteSequence a) { return null; }
    public Object createKey(ads.internal.ProtoMessage a) { return null; }
}
