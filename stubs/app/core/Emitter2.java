/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class Emitter2 extends CompositionKey {
    protected Emitter2(Object defaultFactory) {
        super(defaultFactory);
    }
}
