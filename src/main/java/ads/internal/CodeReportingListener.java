/*
 * Event listener that ignores its source and metadata and, on every event, reports code 22 through
 * the reporter of the parent's session state.
 */
package ads.internal;

public final class CodeReportingListener implements EventListener {
    public final ListenerHost parent;

    public CodeReportingListener(ListenerHost parent) {
        this.parent = parent;
    }

    @Override
    public final void onEvent(EventSource source, Metadata metadata) {
        ((CodeReporter) ((SessionState) this.parent.delegate).reporter).report(22);
    }
}
