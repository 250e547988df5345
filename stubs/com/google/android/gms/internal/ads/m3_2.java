// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import java.util.List;

public class m3_2 {
    public Object g;
    public Object h;
    public Object i;
    public m3_2(int a) {}
    public m3_2(ads.internal.SignalGatherer a, String b, List c, Bundle d) {}
    public m3_2(ads.internal.SignalGatherer a, String b, ads.internal.AdapterSignal c, Bundle d) {}
}
