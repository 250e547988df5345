// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MessageLayout {
    public MessageLayout(Object a, String b, Object[] c) {}
}
