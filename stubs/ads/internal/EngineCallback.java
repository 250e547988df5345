// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import org.json.JSONObject;

public interface EngineCallback {
    JSONObject getSignals();
    JSONObject getSignalsWithExtras();
}
