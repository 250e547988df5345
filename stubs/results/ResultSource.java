// Part of the ad-SDK stand-in (stubs/); does nothing.
package results;

public class ResultSource {
    public void setResult(Object a) {}
    public void setException(Exception a) {}
}
