// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class DebugLogState {
    public static final Object lock = new Object();
    public static boolean updated;
    public static boolean fakeForDebugLogging;
}
