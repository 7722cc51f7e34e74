/*
 * Saves the state of a suspended RosterRepository.resolvePublication call, so the run can continue
 * where it stopped; the fields hold its locals between suspensions. invokeSuspend stores the
 * resumed value, sets the sign bit of state, and calls resolvePublication again with this object,
 * letting the call pick up its saved state.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ContinuationState3 extends Continuation3 {
    public String key;

    public List keys;
    public RosterLock node;
    public RosterSyncer parent;

    public List items;
    public List pending;

    public Collection values;
    public Iterator iterator;

    public Iterator secondIterator;
    public Collection remaining;

    public final RosterRepository owner;

    public Object result;

    public int state;

    public ContinuationState3(RosterRepository rosterRepository, Continuation3 continuationState2) {
        super(continuationState2);
        this.owner = rosterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolvePublication(null, null, this);
    }
}
