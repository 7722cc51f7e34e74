/*
 * Stands in for Kotlin's read-only indexed collection as ArrayIterator walks it (an enum's
 * entries list): a size and an element by index.
 */
package app.core;

public interface IndexedCollection {
    int size();

    Object get(int index);
}
