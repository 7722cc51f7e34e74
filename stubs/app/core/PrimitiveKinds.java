/*
 * kotlinx.serialization's Long serializer under the bundled name ULongSerializer reads it by.
 */
package app.core;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PrimitiveKinds {
    public static final KSerializer LONG = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);

    private PrimitiveKinds() {
    }
}
