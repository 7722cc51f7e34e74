/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class LocalKey extends ThemeLocal {
    protected LocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
