// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FluentTask {
    public static FluentTask from(Object a) { return null; }
}
