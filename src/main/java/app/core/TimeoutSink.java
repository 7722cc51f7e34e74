/*
 * Writes, flushes and closes through one of two paths chosen by the constructor and stored in
 * kind. Kind 0 wraps another TimeoutSink and brackets each delegated call with enter and exit on
 * the SocketTimeoutSink. When exit reports true, the call ends in that object's timeout exception,
 * with any IOException as its cause. Kind 1 writes straight to an OutputStream, checking the
 * deadline before each segment and consuming the okio Buffer segments as it goes. Both paths share
 * one timeout object, and checked exceptions escape unchecked through rethrowUnchecked.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

public final class TimeoutSink implements ByteSink {
    /**
     * 0 selects the wrapping path and 1 the OutputStream path; every method switches on this
     * value.
     */
    public final int kind;
    /**
     * Either an OutputStream for kind 1 or a TimeoutSink for kind 0; each method casts it
     * according to kind.
     */
    public final Object delegate;
    public final SocketTimeoutSink timeout;

    public TimeoutSink(OutputStream stream, SocketTimeoutSink sinkTimeout) {
        this.kind = 1;
        this.delegate = stream;
        this.timeout = sinkTimeout;
    }

    public TimeoutSink(SocketTimeoutSink sinkTimeout, TimeoutSink sink) {
        this.kind = 0;
        this.timeout = sinkTimeout;
        this.delegate = sink;
    }

    /**
     * Kind 0 closes the delegate between enter and exit; kind 1 closes the stream directly.
     */
    @Override
    public final void close() {
        try {
            int i = this.kind;
            Object obj = this.delegate;
            switch (i) {
                case 0: {
                    TimeoutSink sink = (TimeoutSink) obj;
                    SocketTimeoutSink sinkTimeout = this.timeout;
                    // enter must come before the delegated call and exit must run on every path;
                    // the nested try blocks ensure both.
                    sinkTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // An IOException becomes the timeout exception, with the IOException
                            // as its cause, only when exit reports true. Otherwise the IOException
                            // is rethrown unchanged.
                            throw sinkTimeout.exit() ? sinkTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        // Any other throwable still exits the timeout before it propagates.
                        sinkTimeout.exit();
                        throw th;
                    }
                    // A close that returns normally can still fail when exit reports true, with a
                    // timeout exception that has no cause.
                    if (sinkTimeout.exit()) {
                        throw sinkTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) obj).close();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Uses the same enter and exit bracket as close, applied to flush.
     */
    @Override
    public final void flush() {
        try {
            int i = this.kind;
            Object obj = this.delegate;
            switch (i) {
                case 0: {
                    TimeoutSink sink = (TimeoutSink) obj;
                    SocketTimeoutSink sinkTimeout = this.timeout;
                    sinkTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw sinkTimeout.exit() ? sinkTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        sinkTimeout.exit();
                        throw th;
                    }
                    if (sinkTimeout.exit()) {
                        throw sinkTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) obj).flush();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Both kinds return the same SocketTimeoutSink that was passed at construction.
     */
    @Override
    public final Timeout timeout() {
        int i = this.kind;
        return this.timeout;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.delegate) + ")";
            default:
                return "sink(" + ((OutputStream) this.delegate) + ")";
        }
    }

    /**
     * Moves j bytes from buffer to the delegate: kind 0 sends them in timed chunks and kind 1
     * segment by segment.
     */
    @Override
    public final void write2(long j, Buffer2 buffer) {
        try {
            int i = this.kind;
            Object obj = this.delegate;
            SocketTimeoutSink sinkTimeout = this.timeout;
            switch (i) {
                case 0:
                    // j is checked against buffer.size before any bytes move.
                    CommonUtils.checkOffsetAndCount(buffer.size, 0L, j);
                    // Readable bytes are summed segment by segment until the total reaches 65536
                    // or covers j. For example, with full 8192-byte segments and j = 100000, eight
                    // segments give a first chunk of 65536. The remaining 34464 are covered after
                    // five more segments and sent as one clamped chunk.
                    while (j > 0L) {
                        Segment segment = buffer.head();
                        segment.getClass();
                        long j2 = 0L;
                        while (true) {
                            // Gather segments into chunks of up to 64 KiB per timed write.
                            if (j2 < 65536L) {
                                j2 += (long) (segment.limit - segment.pos);
                                if (j2 < j) {
                                    segment = segment.next;
                                    segment.getClass();
                                    continue;
                                }
                                // Once the segments summed so far reach the remaining count, the
                                // chunk is clamped to exactly j.
                                j2 = j;
                            }
                            TimeoutSink sink = (TimeoutSink) obj;
                            // Each chunk gets its own enter and exit, so the timeout applies per
                            // chunk rather than to the whole write.
                            sinkTimeout.enter();
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write2(j2, buffer);
                                } catch (IOException e) {
                                    throw sinkTimeout.exit() ? sinkTimeout.newTimeoutException(e) : e;
                                }
                            } catch (Throwable th) {
                                sinkTimeout.exit();
                                throw th;
                            }
                            if (sinkTimeout.exit()) {
                                throw sinkTimeout.newTimeoutException(null);
                            }
                            // The delegate has consumed j2 bytes from buffer, so the outer loop
                            // continues with the rest.
                            j -= j2;
                            break;
                        }
                    }
                    return;
                default:
                    CommonUtils.checkOffsetAndCount(buffer.size, 0L, j);
                    while (j > 0L) {
                        // The deadline is checked before each segment, not during a single
                        // OutputStream.write.
                        sinkTimeout.checkDeadline();
                        Segment segment2 = buffer.head();
                        segment2.getClass();
                        // For example, j = 10 over a head segment with 4 readable bytes writes 4
                        // bytes and recycles that segment, then writes up to 6 bytes from the next
                        // one.
                        int iMin = (int) Math.min(j, segment2.limit - segment2.pos);
                        int i2 = segment2.pos;
                        ((OutputStream) obj).write(segment2.data, i2, iMin);
                        int i3 = i2 + iMin;
                        // pos and buffer.size are updated after each write, so the buffer always
                        // reflects what has been sent.
                        segment2.pos = i3;
                        long j3 = iMin;
                        j -= j3;
                        buffer.setSize(buffer.size - j3);
                        // A fully drained segment is unlinked from the buffer head and returned to
                        // SegmentPool.
                        if (i3 == segment2.limit) {
                            buffer.setHead(segment2.pop());
                            SegmentPool.recycle(segment2);
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
