// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.Bundle;
import java.util.concurrent.Executor;

public class SignalGatherer {
    public AdapterSignalStore store;
    public String adUnitId;
    public SignalGatherer.Request request;
    public Executor executor;
    public Object scheduler;
    public static class AdRequest {
        public Bundle extras;
    }
    public static class Request {
        public String format;
        public SignalGatherer.AdRequest adRequest;
    }
}
