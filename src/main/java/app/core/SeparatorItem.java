/*
 * A separator between context menu items.
 */
package app.core;

public final class SeparatorItem implements MenuItem {
    public final static SeparatorItem INSTANCE = new SeparatorItem();
}
