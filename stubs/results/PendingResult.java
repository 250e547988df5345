// Part of the ad-SDK stand-in (stubs/); does nothing.
package results;

import java.util.concurrent.Executor;

public class PendingResult {
    public void addSuccessListener(Executor a, ContinuationListener b) {}
    public void addFailureListener(Executor a, ContinuationListener b) {}
    public void addCancelListener(Executor a, ContinuationListener b) {}
}
