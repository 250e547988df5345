// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class InfoMessage {
    public MessageBuilder toBuilder() { return null; }
    public static void setAdUnit(InfoMessage a, String b) {}
}
