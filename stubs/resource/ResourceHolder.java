// Part of the ad-SDK stand-in (stubs/); does nothing.
package resource;

public class ResourceHolder {
    public Object get() { return null; }
}
