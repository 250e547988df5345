// Part of the ad-SDK stand-in (stubs/); does nothing.
package continuation;

public class ResultHolder {
    public boolean isCanceled() { return false; }
    public Object getResult() { return null; }
}
