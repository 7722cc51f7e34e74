/*
 * Stands in for Kotlin's reflection factory under its shrunk name: a gives the KClass of a Java
 * class.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class yu2 {
    private yu2() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
