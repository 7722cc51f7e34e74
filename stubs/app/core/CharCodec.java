/*
 * Stands in for kotlinx.serialization's CharSerializer as the bundled build renamed it: hands on to
 * the library's own serializer of kotlin.Char.
 */
package app.core;

import kotlin.jvm.internal.CharCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CharCodec {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE);

    private CharCodec() {
    }
}
