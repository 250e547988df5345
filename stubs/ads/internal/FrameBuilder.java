// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FrameBuilder {
    public boolean dirty;
    public Object fields;
    public void reset() {}
}
