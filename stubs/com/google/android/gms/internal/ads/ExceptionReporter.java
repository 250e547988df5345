// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class ExceptionReporter {
    public static ExceptionReporter.Reporter d(Object a, Object b) { return null; }
    public static class Reporter {
        public void report(Throwable a, String b) {}
    }
}
