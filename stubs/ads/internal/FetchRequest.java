// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.Executor;

public class FetchRequest {
    public boolean finished;
    public long startTime;
    public FetchRequest.Result result;
    public Executor executor;
    public static void recordStatus(FetchRequest a, String b, boolean c, String d, int e) {}
    public static class Result {
        public void setException(Exception a) {}
    }
}
