/*
 * kotlinx.serialization's Short serializer under the bundled name UShortSerializer reads it by.
 */
package app.core;

import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerialKinds {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE);

    private SerialKinds() {
    }
}
