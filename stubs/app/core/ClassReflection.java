/*
 * Stands in for Kotlin's reflection entry point (Reflection.getOrCreateKotlinClass) as bundled
 * into app.core, and hands on to it.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReflection {
    private ClassReflection() {
    }

    public static KClass kotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
