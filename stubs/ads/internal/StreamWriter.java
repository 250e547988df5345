// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class StreamWriter {
    public boolean isBuilt;
    public Object instance;
    public void copyOnWrite() {}
    public Object build() { return null; }
}
