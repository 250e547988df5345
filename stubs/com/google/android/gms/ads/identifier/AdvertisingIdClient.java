// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static boolean getIsAdIdFakeForDebugLogging(Context a) throws IOException, errors.AdIdException { return false; }
}
