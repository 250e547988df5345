// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class Logger {
    public static void logMessage(String a) {}
    public static void logThrowable(String a, Throwable b) {}
}
