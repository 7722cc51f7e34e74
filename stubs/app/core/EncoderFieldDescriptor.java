/*
 * Stands in for the Firebase encoders' FieldDescriptor: the name of one field an ObjectEncoder
 * writes, with the properties (such as its protobuf tag) that the wire encoder reads.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EncoderFieldDescriptor {
    public final String name;
    public final Map properties;

    public EncoderFieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static EncoderFieldDescriptor of(String name) {
        return new EncoderFieldDescriptor(name, Collections.emptyMap());
    }
}
