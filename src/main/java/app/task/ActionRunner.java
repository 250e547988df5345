package app.task;

/**
 * Runnable that calls host.apply(); the mode fixed at construction decides whether host.dirty is
 * set to true before that call.
 */
public final class ActionRunner implements Runnable {

    public final int mode;
    public final TaskHost host;

    public ActionRunner(TaskHost source, int mode) {
        this.mode = mode;
        this.host = source;
    }

    @Override
    public final void run() {
        // Mode 0 applies directly; any other mode marks the host dirty first.
        switch (mode) {
            case 0:
                host.apply();
                break;
            default:
                // Set before apply() so that call sees dirty as true.
                host.dirty = true;
                host.apply();
                break;
        }
    }
}
