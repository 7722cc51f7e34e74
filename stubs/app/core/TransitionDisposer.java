/*
 * The DisposableEffect of a remembered TextHost (Compose animation's Transition stand-in): when
 * the call leaves the composition the host stops its run.
 */
package app.core;

public class TransitionDisposer implements Transform {
    public final TextHost host;
    public final int kind;

    public TransitionDisposer(TextHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object transform(Object scope) {
        return (Disposable) host::onDisposeTransition;
    }
}
