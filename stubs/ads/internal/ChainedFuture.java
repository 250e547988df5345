// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ChainedFuture {
    public static ChainedFuture wrap(Object a) { return null; }
}
