// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class Logger {
    public static void error(String a, Throwable b) {}
    public static void warn(String a, Throwable b) {}
    public static void warn(String a) {}
    public static void info(String a) {}
    public static void debug(String a) {}
}
