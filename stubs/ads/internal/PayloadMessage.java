// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PayloadMessage {
    public PayloadBuilder toBuilder() { return null; }
    public InfoMessage getInfo() { return null; }
    public static void setInfo(Object a, InfoMessage b) {}
}
