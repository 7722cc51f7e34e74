/*
 * A context menu item of the text toolbar (cut, copy, paste, select all) with its icon resource.
 */
package app.core;

public final class BuiltInItem implements MenuItem {
    public final int id;
    public final int labelRes;
    public final int iconRes;

    public BuiltInItem(int id, int labelRes, int iconRes) {
        this.id = id;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
