/*
 * The empty list under the name the owner's data sync reads it by: Kotlin's own empty list.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

public final class NoItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private NoItems() {
    }
}
