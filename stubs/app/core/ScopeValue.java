/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class ScopeValue extends LocalKey {
    protected ScopeValue(Object defaultFactory) {
        super(defaultFactory);
    }
}
