/*
 * Stands in for kotlinx.serialization's string kind under the name DurationSerializer uses.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;

public final class ValueKind {
    public static final SerialKind STRING = kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE;

    private ValueKind() {
    }
}
