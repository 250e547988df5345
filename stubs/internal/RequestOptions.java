// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class RequestOptions {
    public static RequestOptions getDefault() { return null; }
}
