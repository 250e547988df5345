// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map getAdapterStatusMap();
}
