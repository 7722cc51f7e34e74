/*
 * Continuation that keeps RosterRepository.updateRoster's locals across suspensions in fields such
 * as cursor, collected, entries, mutex, input and results. Resuming stores the result and sets the
 * sign bit of state. It then re-enters updateRoster with null, 0L and null arguments plus itself,
 * and returns that call's result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class PagedFetchContinuation extends Continuation3 {
    public final RosterRepository owner;
    public ApiResponse group;
    public Object result;
    public int state;
    public long timestamp;
    public String cursor;
    public ArrayList collected;
    public ApiResponse member;
    public Collection entries;
    public List items;
    public Mutex mutex;
    public RosterInput input;
    public List results;
    public Object current;
    public Object element;

    public PagedFetchContinuation(RosterRepository rosterRepository, Continuation continuation) {
        super(continuation);
        owner = rosterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.updateRoster(null, 0L, null, this);
    }
}
