/*
 * Stands in for the renamed holder of kotlinx.serialization's primitive kinds.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;

public final class PrimitiveKind {
    public static final SerialKind BYTE = kotlinx.serialization.descriptors.PrimitiveKind.BYTE.INSTANCE;
    public static final SerialKind INT = kotlinx.serialization.descriptors.PrimitiveKind.INT.INSTANCE;
    public static final SerialKind FLOAT = kotlinx.serialization.descriptors.PrimitiveKind.FLOAT.INSTANCE;

    private PrimitiveKind() {
    }
}
