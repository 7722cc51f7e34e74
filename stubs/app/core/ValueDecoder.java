/*
 * Stands in for kotlinx.serialization's Decoder as the value serializers read from it.
 */
package app.core;

public interface ValueDecoder {
    String decodeString();
}
