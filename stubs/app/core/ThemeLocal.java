/*
 * Stand-in for the Compose runtime's CompositionLocal, under another name; see CompositionLocal.
 */
package app.core;

public abstract class ThemeLocal extends CompositionLocalKey {
    protected ThemeLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
