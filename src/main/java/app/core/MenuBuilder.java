/*
 * Collects the entries of a context menu: items (label, icon and click handler) and separators.
 */
package app.core;

public final class MenuBuilder {
    public final java.util.ArrayList entries = new java.util.ArrayList();

    /** One item of the menu. */
    public static final class Entry {
        public final Supplier2 label;
        public final ComposableBlock icon;
        public final Supplier2 onClick;

        public Entry(Supplier2 label, ComposableBlock icon, Supplier2 onClick) {
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    public static void addItem(MenuBuilder builder, Supplier2 label, ComposableBlock icon, Supplier2 onClick, int defaults) {
        builder.entries.add(new Entry(label, icon, onClick));
    }
}
