// Part of the ad-SDK stand-in (stubs/); does nothing.
package signin;

public class Result {
}
