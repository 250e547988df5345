/*
 * Thread factory whose mode picks how new threads are named. Modes 0 and 1 create plain threads
 * with a fixed loader name stored in source. Mode 2 stores the default thread factory, lets it
 * create the thread, and then overrides only the name.
 */
package ads.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    // A thread name, or the wrapped default factory when mode is 2.
    public final Object source;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = "Loader:ExtractorMediaPeriod";
                break;
            case 2:
                this.source = java.util.concurrent.Executors.defaultThreadFactory();
                break;
            default:
                this.source = "ExoPlayer:Loader:ProgressiveMediaPeriod";
                break;
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (this.mode) {
            case 0:
                return new Thread(r, (String) source);
            case 1:
                return new Thread(r, (String) source);
            default:
                // Letting the default factory create the thread keeps its standard group, priority
                // and non-daemon setting; only the name is replaced.
                ThreadFactory factory = (ThreadFactory) source;
                Thread thread = factory.newThread(r);
                thread.setName("ScionFrontendApi");
                return thread;
        }
    }
}
