/*
 * kotlinx.serialization's StructureKind.CLASS under the bundled name ResolvedType reports it by.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class KindHolder {
    public static final SerialKind CLASS = StructureKind.CLASS.INSTANCE;

    private KindHolder() {
    }
}
