/*
 * Stands in for kotlinx.serialization's CompositeDecoder as the array serializers read elements.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeDecoder {
    int decodeIntElement(SerialDescriptor descriptor, int index);
}
