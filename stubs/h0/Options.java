// Part of the ad-SDK stand-in (stubs/); does nothing.
package h0;

public class Options {
}
