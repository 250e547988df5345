// Part of the ad-SDK stand-in (stubs/); does nothing.
package common;

public class IntValue {
    public IntValue(int a) {}
}
