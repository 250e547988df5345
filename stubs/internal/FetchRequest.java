// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class FetchRequest {
    public Object getResponse() { return null; }
}
