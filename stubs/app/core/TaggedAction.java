/*
 * Stand-in for what StateSetterLambda's effect hands back: when the effect leaves, kind 10 takes
 * its listener off the StateRef again.
 */
package app.core;

public final class TaggedAction implements Disposable {
    public final int kind;
    public final StateRef ref;
    public final Transform listener;

    public TaggedAction(int kind, StateRef ref, Transform listener) {
        this.kind = kind;
        this.ref = ref;
        this.listener = listener;
    }

    @Override
    public void run() {
        ref.listeners.remove(listener);
    }
}
