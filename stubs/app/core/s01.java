/*
 * Stand-in for the Compose runtime's staticCompositionLocalOf under its shrunk name: a local
 * whose default comes from the given factory; a provides a value for it.
 */
package app.core;

public final class s01 extends CompositionLocalKey {
    public s01(Object defaultFactory, int unused) {
        super(defaultFactory);
    }

    public Emission a(Object value) {
        return create(value);
    }
}
