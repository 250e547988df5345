// Part of the ad-SDK stand-in (stubs/); does nothing.
package errors;

public class AdIdException extends Exception {
}
