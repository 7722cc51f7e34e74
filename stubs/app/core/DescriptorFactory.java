/*
 * Stands in for kotlinx.serialization's InlinePrimitiveDescriptor under the bundled name: the
 * descriptor of an inline class (kotlin.ULong, kotlin.UShort) whose one element is a primitive.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static ResolvedType buildSerialDescriptor(String name, KSerializer primitive) {
        return new ResolvedType(name, new TypeConstructor(primitive));
    }
}
