/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class CompositionLocalKey extends CompositionLocal {
    protected CompositionLocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
