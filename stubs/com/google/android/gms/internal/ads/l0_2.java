// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class l0_2 extends View {
    public l0_2(Context a, ads.internal.AdChoicesInfo b, RelativeLayout.LayoutParams c) { super(a); }
}
