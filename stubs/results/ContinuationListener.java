// Part of the ad-SDK stand-in (stubs/); does nothing.
package results;

public class ContinuationListener {
    public ContinuationListener.Continuation continuation;
    public ResultSource target;
    public interface Continuation {
        Object apply(PendingResult a) throws Exception;
    }
}
