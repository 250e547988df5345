// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ParseRegistry {
    public static ParseRegistry empty() { return null; }
}
