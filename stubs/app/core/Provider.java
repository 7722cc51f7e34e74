/*
 * Stands in for Compose UI's ColorProducer: gives a color (packed long) each time it is read.
 */
package app.core;

public interface Provider {
    long getValue();

    default long get() {
        return getValue();
    }
}
