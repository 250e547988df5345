// Part of the ad-SDK stand-in (stubs/); does nothing.
package results;

public class ExecutionFailure extends RuntimeException {
}
