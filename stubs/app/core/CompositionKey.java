/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class CompositionKey extends ScopeValue {
    protected CompositionKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
