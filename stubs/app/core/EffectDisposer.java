/*
 * Stands in for the onDispose result of a disposable effect that has nothing to undo.
 */
package app.core;

public final class EffectDisposer implements Disposable {
    public final int kind;

    public EffectDisposer(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
