/*
 * Stands in for kotlinx.serialization's generated serializer of an inline class over one
 * primitive (the one InlinePrimitiveDescriptor builds), under the bundled name that ResolvedType
 * keeps: its only child is the primitive's serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class TypeConstructor {
    public final KSerializer primitive;

    public TypeConstructor(KSerializer primitive) {
        this.primitive = primitive;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{primitive};
    }
}
