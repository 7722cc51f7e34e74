/*
 * Stand-in for Compose UI's ColorProducer under its shrunk name: a gives the colour (packed long)
 * each time it is called. It is a Provider, the name other callers give it.
 */
package app.core;

public interface ie2 extends Provider {
    long a();

    @Override
    default long getValue() {
        return a();
    }
}
