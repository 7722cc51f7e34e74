/*
 * Suspension frame for RosterRepository.loadFriends that keeps its scope, state, collector, result
 * and label between resumptions. On resume, invokeSuspend stores the result, sets the sign bit of
 * label, and calls loadFriends again with this frame.
 */
package app.core;

public final class LoadFriendsContinuation extends Continuation3 {
    public RosterScope scope;
    public RosterState state;
    public RosterCollector collector;
    public Object result;
    public int label;
    public final RosterRepository repository;

    public LoadFriendsContinuation(RosterRepository rosterRepository, Continuation3 continuation3) {
        super(continuation3);
        this.repository = rosterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RosterRepository rosterRepository = this.repository;
        return rosterRepository.loadFriends(this);
    }
}
