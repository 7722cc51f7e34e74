/*
 * Continuation state for RemoteClient.sendWithRetry: s records the resumed value, sets the top bit
 * of stateBits while keeping its lower bits, and calls sendWithRetry again with this object last
 * and null or zero for the other arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class FetchContinuation4 extends Continuation3 {
    public RemoteClient owner;
    public String key;
    public Object firstValue;
    public int offset;
    public int count;
    public TokenInfo cache;
    public String name;
    public Object second;
    public Mutex session;
    public byte[] data;
    public int stateBits;
    public Object result;

    public FetchContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateBits |= Integer.MIN_VALUE;
        return RemoteClient.sendWithRetry(null, null, null, 0, 0, null, null, this);
    }
}
