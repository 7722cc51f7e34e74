/*
 * Builds one of two actions around a shared LogBuffer, chosen by the selector fixed at
 * construction. Selector 0 ignores the argument and returns a cleanup task; any other value casts
 * the argument to a dispatcher, marks the buffer active first and returns a dispatch task.
 */
package app.core;

public final class ActionFactory implements Transform {
    public final int selector;
    public final LogBuffer source$delegate;

    public ActionFactory(LogBuffer source, int selector) {
        this.selector = selector;
        this.source$delegate = source;
    }

    @Override
    public final Object transform(Object argument) {
        int selector = this.selector;
        LogBuffer source = this.source$delegate;
        switch (selector) {
            case 0:
                return new CleanupTask(5, source);
            default:
                Dispatcher3 dispatcher = (Dispatcher3) argument;
                source.setActive(true);
                return new TaskDispatch(dispatcher, source, 1);
        }
    }
}
