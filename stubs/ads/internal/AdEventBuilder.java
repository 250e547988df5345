// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdEventBuilder {
    public boolean built;
    public Object instance;
    public void copyOnWrite() {}
    public PayloadMessage getMessage() { return null; }
    public void setPayload(PayloadBuilder a) {}
}
