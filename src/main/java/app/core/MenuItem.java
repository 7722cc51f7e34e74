/*
 * An item of a text context menu (BuiltInItem, ClassificationItem, SeparatorItem).
 */
package app.core;

public interface MenuItem {
}
