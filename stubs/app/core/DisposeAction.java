/*
 * Stand-in for the disposal action of a disposable effect that UiLambda 1 builds from the effect's
 * state, a value and a callback. Nothing builds that effect and the first commit shows no body for
 * its disposal, so it fails plainly when run.
 */
package app.core;

public final class DisposeAction implements Disposable {
    public final int kind;
    public final EffectState state;
    public final Object value;
    public final EffectCallback callback;

    public DisposeAction(int kind, EffectState state, Object value, EffectCallback callback) {
        this.kind = kind;
        this.state = state;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the effect's disposal is not in the first commit");
    }
}
