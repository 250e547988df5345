// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
