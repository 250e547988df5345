// Part of the ad-SDK stand-in (stubs/); does nothing.
package compat;

public class Options {
}
