// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdLogger {
    public static void logWarning(String a, Throwable b) {}
    public static void warn(String a) {}
    public static void error(String a, Throwable b) {}
    public static void warnWithCause(String a, Throwable b) {}
    public static void debug(String a) {}
}
