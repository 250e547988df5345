// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;
import java.util.Map;

public class AdapterSignalStore {
    public Map<String, Map<String, List<SignalSpec>>> specs;
    public Object settings;
    public Map adapters;
}
