// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class RequestOptions {
    public static RequestOptions getDefaultOptions() { return null; }
}
