// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class JsonMapper {
    public Object map(Object a) { return null; }
}
