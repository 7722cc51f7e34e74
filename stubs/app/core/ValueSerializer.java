/*
 * Stands in for kotlinx.serialization's KSerializer as the value serializers implement it: a
 * descriptor, and a value read from a decoder.
 */
package app.core;

public interface ValueSerializer {
    TypeDescriptor getDescriptor();

    Object deserialize(ValueDecoder decoder);
}
