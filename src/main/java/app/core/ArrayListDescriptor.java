/*
 * Collection descriptor that reports the serial name kotlin.collections.ArrayList for lists of its
 * element descriptor.
 */
package app.core;

public final class ArrayListDescriptor extends CollectionDescriptor {
    @Override
    public final String serialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
