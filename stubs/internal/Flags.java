// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class Flags {
    public static Flags.Flag cacheDuration;
    public static class Flag {
        public Object getValue() { return null; }
    }
}
