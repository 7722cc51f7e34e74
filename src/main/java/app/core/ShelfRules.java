/*
 * Which deliverables the download shelf keeps: a downloadable field that the manager still has a
 * rule for under the key, while the manager is active (the check TaskCoroutine's read makes).
 */
package app.core;

public final class ShelfRules {
    private ShelfRules() {
    }

    public static boolean isAllowed(CommandManager manager, String key, FieldDescriptor field) {
        return manager.active && field.downloadable && manager.hasRule(key, field);
    }
}
