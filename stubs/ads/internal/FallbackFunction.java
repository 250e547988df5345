// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FallbackFunction {
    public FallbackFunction(ResultCallback a) {}
}
