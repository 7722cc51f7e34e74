/*
 * Stand-in for Compose animation's Transition.DeferredAnimation as the bundled build renamed it:
 * a child animation of a TextHost whose spec and values are given later; state holds its
 * DeferredValue once set (null before).
 */
package app.core;

public final class DeferredAnimation {
    public final TextHost host;
    public final ObjectPair converter;
    public final String label;
    public final MutableState state = new StateBox();

    public DeferredAnimation(TextHost host, ObjectPair converter, String label) {
        this.host = host;
        this.converter = converter;
        this.label = label;
    }
}
