// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

public class ResultHolder {
    public Exception getException() { return null; }
}
