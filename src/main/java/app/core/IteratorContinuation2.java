/*
 * Continuation frame for the owner's createCommandBuffer that keeps the key and iterator across
 * suspensions. On resume it records the value, sets the sign bit of stateBits and calls
 * createCommandBuffer again with itself.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation2 extends Continuation3 {
    public Serializable key;
    public Iterator iterator;
    public Object lastValue;
    public int stateBits;
    public final IteratorOwner owner;

    public IteratorContinuation2(IteratorOwner iteratorOwner, Continuation3 completion) {
        super(completion);
        this.owner = iteratorOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.createCommandBuffer(null, null, this);
    }
}
