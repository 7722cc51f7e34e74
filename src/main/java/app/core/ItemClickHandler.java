/*
 * Click on a built-in context menu item: the menu closes.
 */
package app.core;

public final class ItemClickHandler implements Supplier2 {
    public final int kind;
    public final BuiltInItem item;
    public final MenuState menu;

    public ItemClickHandler(int kind, BuiltInItem item, MenuState menu) {
        this.kind = kind;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        menu.close();
        return UnitValue.INSTANCE;
    }
}
