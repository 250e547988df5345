// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class RequestQueue {
    public RequestQueue.Processor processor;
    public static class Processor {
        public void process(AdRequestContext a) {}
    }
}
