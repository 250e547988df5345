// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class Merger {
    public static void merge(Object a, ConfigHolder b) {}
}
