/*
 * Stands in for kotlinx.serialization's list-like descriptor base: a collection has one element
 * descriptor, the item type, and its elements are named by their decimal index.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class CollectionDescriptor {
    public final SerialDescriptor elementDescriptor;

    protected CollectionDescriptor(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    public abstract String serialName();

    public int getElementIndex(String name) {
        Integer index = kotlin.text.StringsKt.toIntOrNull(name);
        if (index == null) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
        return index;
    }

    public List getElementAnnotations(int index) {
        requireIndex(index);
        return CollectionsKt.emptyList();
    }

    public SerialDescriptor getElementDescriptor(int index) {
        requireIndex(index);
        return elementDescriptor;
    }

    private void requireIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + serialName() + " expects only non-negative indices");
        }
    }
}
