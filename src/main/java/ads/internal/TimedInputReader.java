/*
 * Plays one of several roles, chosen by which constructor filled source. Wrapping a ByteInput, it
 * forwards reads and skips and reports position, peek position and length shifted down by
 * deadline. Wrapping an OutputSink, it forwards track and finish and hands on timelines wrapped in
 * an OffsetTimeline built with itself. Built empty, onException uses source as the held exception
 * and deadline as a clock limit. Every method casts source to the type its role needs, so a call
 * from the wrong role throws ClassCastException.
 */
package ads.internal;

import android.os.SystemClock;

import java.util.List;

public final class TimedInputReader implements ByteInput, OutputSink {
    /**
     * Either a position offset subtracted from the wrapped input, or an elapsedRealtime limit in
     * milliseconds while an exception is held.
     */
    public long deadline;
    public Object source;

    public TimedInputReader(long deadline, List list) {
        this.deadline = deadline;
        this.source = list;
    }

    public TimedInputReader(long deadline, OutputSink output) {
        this.deadline = deadline;
        this.source = output;
    }

    public TimedInputReader() {
    }

    /**
     * With the input at position 1000 and an offset of 200, getPosition here returns 800, and
     * getPeekPosition and getLength shift by the same amount.
     */
    public TimedInputReader(ByteInput input, long deadline) {
        this.source = input;
        // The input passed to Assertions.e must already be at or past the offset that is later subtracted
        // from its positions.
        com.google.android.gms.internal.ads.Assertions.e(input.getPosition() >= deadline);
        this.deadline = deadline;
    }

    /**
     * These forwards need the stronger BufferedByteInput type, and they pass false for allowEnd.
     * read, below, works on any ByteInput.
     */
    @Override // ByteInput
    public final void advancePeek(int count) {
        ((BufferedByteInput) this.source).tryAdvancePeek(count, false);
    }

    @Override // ByteInput
    public final int read(byte[] buffer, int offset, int length) {
        return ((ByteInput) this.source).read(buffer, offset, length);
    }

    @Override // ByteInput
    public final void readFully(byte[] buffer, int offset, int length) {
        ((BufferedByteInput) this.source).tryReadFully(buffer, offset, length, false);
    }

    @Override // OutputSink
    public final TrackSink track(int id, int type) {
        return ((OutputSink) this.source).track(id, type);
    }

    @Override // ByteInput
    public final void peekFully(byte[] buffer, int offset, int length) {
        ((BufferedByteInput) this.source).tryPeekFully(buffer, offset, length, false);
    }

    @Override // ByteInput
    public final void skipFully(int count) {
        ((BufferedByteInput) this.source).trySkipFully(count, false);
    }

    @Override // ByteInput
    public final int skip(int count) {
        throw null;
    }

    @Override // ByteInput
    public final int peek(byte[] buffer, int offset, int length) {
        throw null;
    }

    @Override // OutputSink
    public final void finish() {
        ((OutputSink) this.source).finish();
    }

    // Holds the first error for 100 ms, then throws it with the latest one attached.
    public final void onException(Exception exc) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A null source is allowed through the cast, so the first error starts a window. For
        // example, with an error at 5000 ms the deadline becomes 5100; a call at 5050 returns
        // quietly, and a call at 5120 throws the first error with the 5120 one added as
        // suppressed.
        if ((Exception) this.source == null) {
            this.source = exc;
            this.deadline = elapsedRealtime + 100;
        }
        if (elapsedRealtime >= this.deadline) {
            Exception first = (Exception) this.source;
            // The same exception passed twice is not attached to itself.
            if (first != exc) {
                ExceptionMerger.INSTANCE.addSuppressed(first, exc);
            }
            // Clearing the held error before throwing lets the next error open a fresh 100 ms
            // window.
            this.source = null;
            // sneakyThrow never returns; its declared return type only lets it sit after throw so
            // the compiler accepts this line.
            throw TimedInputReader.<RuntimeException>sneakyThrow(first);
        }
    }

    @Override // OutputSink
    public final void setTimeline(Timeline timeline) {
        ((OutputSink) this.source).setTimeline(new OffsetTimeline(this, timeline));
    }

    // Always reads eight bytes into the start of the buffer.
    @Override // ByteInput
    public final boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEnd) {
        return ((ByteInput) this.source).tryReadFully(buffer, 0, 8, true);
    }

    // Always peeks eight bytes into the start of the buffer.
    @Override // ByteInput
    public final boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEnd) {
        return ((ByteInput) this.source).tryPeekFully(buffer, 0, 8, true);
    }

    @Override // ByteInput
    public final void resetPeek() {
        ((ByteInput) this.source).resetPeek();
    }

    @Override // ByteInput
    public final long getPeekPosition() {
        return ((ByteInput) this.source).getPeekPosition() - this.deadline;
    }

    @Override // ByteInput
    public final long getPosition() {
        return ((ByteInput) this.source).getPosition() - this.deadline;
    }

    @Override // ByteInput
    public final long getLength() {
        return ((ByteInput) this.source).getLength() - this.deadline;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception leaves without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
