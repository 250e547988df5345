// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class CollectionBuilder {
    public boolean dirty;
    public Object message;
    public void makeMutable() {}
    public Object build() { return null; }
}
