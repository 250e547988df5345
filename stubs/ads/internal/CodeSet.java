// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class CodeSet {
    public CodeSet(int a, int b, int c) {}
}
