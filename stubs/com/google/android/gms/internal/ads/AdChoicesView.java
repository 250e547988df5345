// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class AdChoicesView extends View {
    public AdChoicesView(Context a, ads.internal.AdChoicesInfo b, RelativeLayout.LayoutParams c) { super(a); }
}
