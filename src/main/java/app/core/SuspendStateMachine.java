/*
 * Stores the state of CommandManager.applyState between suspensions. invokeSuspend saves the
 * resumed value, sets label's top bit and calls applyState again with null arguments and this
 * object.
 */
package app.core;

public final class SuspendStateMachine extends Continuation3 {
    public Key3 counter;
    public Object result;
    public final CommandManager owner;
    public Boundary stats;
    public int label;

    public SuspendStateMachine(CommandManager owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = this.label | -2147483648;
        return this.owner.applyState(null, null, this);
    }
}
