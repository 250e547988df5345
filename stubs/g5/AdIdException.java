// Part of the ad-SDK stand-in (stubs/); does nothing.
package g5;

public class AdIdException extends Exception {
}
