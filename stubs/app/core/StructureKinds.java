/*
 * Stands in for kotlinx.serialization's StructureKind objects under the name their callers use.
 */
package app.core;

import kotlinx.serialization.descriptors.StructureKind;

public final class StructureKinds {
    public static final StructureKind LIST = StructureKind.LIST.INSTANCE;

    private StructureKinds() {
    }
}
