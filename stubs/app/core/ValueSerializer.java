/*
 * Stands in for kotlinx.serialization's KSerializer as the value serializers implement it: a
 * descriptor, and a value read from a decoder.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueSerializer {
    SerialDescriptor getDescriptor();

    Object deserialize(ValueDecoder decoder);
}
