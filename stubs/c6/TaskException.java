// Part of the ad-SDK stand-in (stubs/); does nothing.
package c6;

public class TaskException extends RuntimeException {
}
