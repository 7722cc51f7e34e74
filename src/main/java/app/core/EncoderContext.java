/*
 * Where an ObjectEncoder writes the fields of the object it encodes.
 */
package app.core;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(EncoderFieldDescriptor field, Object value) throws IOException;
}
