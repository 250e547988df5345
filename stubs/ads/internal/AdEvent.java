// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdEvent {
    public long timestamp;
    public String detail;
    public int code;
    public AdEvent(String a) {}
    public static String serialize(AdEvent a) { return null; }
}
