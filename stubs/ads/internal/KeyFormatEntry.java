// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class KeyFormatEntry extends KeyFormatSpec {
    public KeyFormatEntry(Class a, int b) {}
}
