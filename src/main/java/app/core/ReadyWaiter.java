package app.core;

import kotlin.coroutines.Continuation;

public final class ReadyWaiter extends Continuation3 {

    public int label;
    public Receipt state;
    public Object result;

    public final CommandResolver owner;

    public ReadyWaiter(CommandResolver resolver, Continuation cont) {
        super(cont);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.resolveCommand(null, this);
    }
}
