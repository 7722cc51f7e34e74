/*
 * Stands in for one emoji-loading listener: the status holder it updates and the state that turns
 * true once loading succeeded (CallbackTask3 settles them).
 */
package app.core;

public final class StateCallbackPair {
    public final Status target;
    public final MutableState loaded;

    public StateCallbackPair(Status target, MutableState loaded) {
        this.target = target;
        this.loaded = loaded;
    }

    // Where the load status is kept: a loaded BooleanState or the failed marker.
    public static final class Status {
        public Object status;
    }
}
