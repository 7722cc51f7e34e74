/*
 * Continuation that keeps GroupManager.listOwnedGroups's locals (collected and pending
 * collections, iterator, input, batch mutex) between suspensions. Resuming stores the result, sets
 * the sign bit of state, and re-enters listOwnedGroups with itself.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class BatchContinuation extends Continuation3 {
    public final GroupManager owner;
    public int state;
    public Collection collected;
    public Collection pending;
    public Iterator iterator;
    public Object input;
    public Mutex batch;
    public Object result;

    public BatchContinuation(GroupManager groupManager, Continuation continuation) {
        super(continuation);
        owner = groupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.listOwnedGroups(this);
    }
}
