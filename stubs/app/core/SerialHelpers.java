/*
 * InlinePrimitiveDescriptor under the name UShortSerializer calls it by; DescriptorFactory makes it.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerialHelpers {
    private SerialHelpers() {
    }

    public static ResolvedType newFieldState(String name, KSerializer primitive) {
        return DescriptorFactory.buildSerialDescriptor(name, primitive);
    }
}
