/*
 * Stands in for Firebase encoders' ObjectEncoder: writes one value's fields through an encoder
 * context (an EncoderContext, passed untyped as the bundled build erased it).
 */
package app.core;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
