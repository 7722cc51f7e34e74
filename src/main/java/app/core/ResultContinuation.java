/*
 * Resumes RosterSyncer.findGroups after a suspension: invokeSuspend stores the incoming result,
 * sets the top bit of resultState, and re-enters findGroups with this same continuation.
 */
package app.core;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int resultState;
    public final RosterSyncer owner;

    public ResultContinuation(RosterSyncer rosterSyncer, Continuation3 continuation3) {
        super(continuation3);
        this.owner = rosterSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.findGroups(this);
    }
}
