/*
 * Kotlin's empty list by the letter name some callers read it by (J).
 */
package app.core;

import java.util.List;

public final class w21 {
    public static final List J = kotlin.collections.CollectionsKt.emptyList();

    private w21() {
    }
}
