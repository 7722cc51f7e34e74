/*
 * Kotlin's shared empty map (see EmptyMap) under the shrunk name some callers read it by.
 */
package app.core;

public final class x21 {
    public static final EmptyMap J = EmptyMap.INSTANCE;

    private x21() {
    }
}
