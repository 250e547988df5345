// Part of the ad-SDK stand-in (stubs/); does nothing.
package options;

public class Options {
}
