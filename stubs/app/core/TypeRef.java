/*
 * The class of the values a reflective listener accepts (Kotlin's KClass as the window layout
 * adapter takes it).
 */
package app.core;

public final class TypeRef {
    public final Class<?> type;

    public TypeRef(Class<?> type) {
        this.type = type;
    }
}
