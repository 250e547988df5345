// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignalsTransform {
    public static final SignalsTransform INSTANCE = null;
}
