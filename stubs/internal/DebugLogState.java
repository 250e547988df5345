// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class DebugLogState {
    public static final Object lock = new Object();
    public static boolean loggingChecked;
    public static boolean loggingEnabled;
}
