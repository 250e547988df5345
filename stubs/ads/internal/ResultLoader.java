// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ResultLoader {
    public Object getResult() { return null; }
}
