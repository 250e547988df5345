// Part of the ad-SDK stand-in (stubs/); does nothing.
package continuation;

public class TaskException extends RuntimeException {
}
