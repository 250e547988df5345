// Part of the ad-SDK stand-in (stubs/); does nothing.
package util;

public class IntSetting {
    public IntSetting(int a) {}
}
