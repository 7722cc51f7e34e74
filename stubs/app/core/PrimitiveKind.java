/*
 * Stands in for kotlinx.serialization's PrimitiveKind under the renamed holder the primitive
 * serializers read: each constant carries the library's kind, which PrimitiveDescriptor takes.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;

public final class PrimitiveKind {
    public static final PrimitiveKind BYTE = new PrimitiveKind(kotlinx.serialization.descriptors.PrimitiveKind.BYTE.INSTANCE);
    public static final PrimitiveKind INT = new PrimitiveKind(kotlinx.serialization.descriptors.PrimitiveKind.INT.INSTANCE);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(kotlinx.serialization.descriptors.PrimitiveKind.FLOAT.INSTANCE);

    public final SerialKind kind;

    private PrimitiveKind(SerialKind kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return this.kind.toString();
    }
}
