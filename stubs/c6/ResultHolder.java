// Part of the ad-SDK stand-in (stubs/); does nothing.
package c6;

public class ResultHolder {
    public boolean isCanceled() { return false; }
    public Object getResult() { return null; }
}
