/*
 * Kotlin's shared empty map (see EmptyMap) under the name the draggable-anchors node reads it by.
 */
package app.core;

public final class EmptyMapping {
    public static final EmptyMap INSTANCE = EmptyMap.INSTANCE;

    private EmptyMapping() {
    }
}
