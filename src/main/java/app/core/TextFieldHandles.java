/*
 * The selection handles of a text field (ContentLambda 0's restart: Compose foundation's
 * SelectionToolbarAndHandles): while shown and the selection is not collapsed, the start and the
 * end handle where the field's selection manager puts them.
 */
package app.core;

public final class TextFieldHandles {
    private TextFieldHandles() {
    }

    public static void renderScreen(ScreenState manager, boolean show, Composer composer, int changed) {
        long selection = manager.getTextValue().selection;
        if (!show || TextRange.collapsed(selection)) {
            return;
        }
        ScreenKit.group(composer, 1, () -> {
            SelectionHandles.handle(() -> manager.getHandlePosition(true), true, null, false, 0L, 0f, EmptyModifier.INSTANCE, composer, 0, 0);
            SelectionHandles.handle(() -> manager.getHandlePosition(false), false, null, false, 0L, 0f, EmptyModifier.INSTANCE, composer, 0, 0);
        });
    }
}
