/*
 * The built-in items of a text field's context menu: cut and copy while something is selected
 * (cut only where the text can be edited), paste where it can be edited, and select all while not
 * all of a non-empty text is selected. A chosen item's id goes to onItem.
 */
package app.core;

public final class TextMenus {
    private TextMenus() {
    }

    public static void show(MenuScope scope, android.content.Context context, boolean editable, CharSequence text,
            TextRange selection, TextToolbar toolbar, Transform onItem) {
        int length = text == null ? 0 : text.length();
        int start = selection == null ? 0 : (int) (selection.packed >> 32);
        int end = selection == null ? 0 : (int) selection.packed;
        boolean collapsed = start == end;
        if (editable && !collapsed) {
            scope.add(new BuiltInItem(android.R.id.cut, android.R.string.cut, 0));
        }
        if (!collapsed) {
            scope.add(new BuiltInItem(android.R.id.copy, android.R.string.copy, 0));
        }
        if (editable) {
            scope.add(new BuiltInItem(android.R.id.paste, android.R.string.paste, 0));
        }
        if (length > 0 && Math.abs(end - start) < length) {
            scope.add(new BuiltInItem(android.R.id.selectAll, android.R.string.selectAll, 0));
        }
        scope.onItem = onItem;
    }
}
