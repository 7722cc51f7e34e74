/*
 * Hands each chunk of an imported stream to the sink and counts it, until the import is marked
 * done.
 */
package app.core;

public final class ChunkHandler implements StreamUtils.Sink {
    public final int kind;
    public final ImportSink sink;
    public final java.util.concurrent.atomic.AtomicBoolean done;
    public final ImportProgress progress;

    public ChunkHandler(int kind, ImportSink sink, java.util.concurrent.atomic.AtomicBoolean done, ImportProgress progress) {
        this.kind = kind;
        this.sink = sink;
        this.done = done;
        this.progress = progress;
    }

    /** Returns false once the import is done, which stops the reading. */
    @Override
    public final boolean handle(byte[] chunk, int length) {
        if (done.get()) {
            return false;
        }
        sink.write(chunk, length);
        progress.bytesRead.addAndGet(length);
        return true;
    }
}
