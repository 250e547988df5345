// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.ExecutorService;

public interface ExecutorHolder extends ExecutorService {
}
