/*
 * Stand-in for the Kotlin class reference a ViewModelProvider.Factory is asked for: the Java class.
 */
package app.core;

public final class ModelClassRef {
    public final Class type;

    public ModelClassRef(Class type) {
        this.type = type;
    }
}
