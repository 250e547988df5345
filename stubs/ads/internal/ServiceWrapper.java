// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ServiceWrapper {
    public ServiceWrapper.Service service;
    public void setEnabled(boolean a) {}
    public static class Service {
        public SignalResult fetchResult() { return null; }
        public void bindContext(wrappers.ValueWrapper a) {}
    }
}
