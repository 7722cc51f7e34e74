/*
 * Takes the chunks of a stream that RelayTask mode 0 reads: each chunk, as a copy of its bytes,
 * goes to emit, and slot counts the bytes handed on. The context, caller, origin flag and host
 * are what the mode captured with it; nothing builds that mode yet.
 */
package app.core;

import java.util.Arrays;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref.IntRef;

public final class StreamChunkHandler implements StreamUtils.Sink {
    public final CoroutineContext context;
    public final Object caller;
    public final Flag trustedOrigin;
    public final IntRef slot;
    public final Transform emit;
    public final Box host;
    public final int kind;

    public StreamChunkHandler(CoroutineContext context, Object caller, Flag trustedOrigin, IntRef slot, Transform emit, Box host, int kind) {
        this.context = context;
        this.caller = caller;
        this.trustedOrigin = trustedOrigin;
        this.slot = slot;
        this.emit = emit;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean handle(byte[] chunk, int length) {
        slot.element += length;
        emit.transform(Arrays.copyOf(chunk, length));
        return true;
    }
}
