// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SessionState {
    public Object reporter;
}
