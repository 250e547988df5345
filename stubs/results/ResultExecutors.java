// Part of the ad-SDK stand-in (stubs/); does nothing.
package results;

import java.util.concurrent.Executor;

public class ResultExecutors {
    public static Executor direct;
}
