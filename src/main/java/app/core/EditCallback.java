/*
 * What a text field's context menu item does, by the item's id: cut, copy, paste or select all,
 * on the field's value through the system clipboard. Kind 2 edits a field's ScreenState (through
 * its controller), kind 5 the legacy field's selection state (FlowOwner).
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class EditCallback implements CompletionHandler {
    public final int kind;
    public final Object state;
    public final CoroutineScope scope;
    public final Context context;

    public EditCallback(int kind, Object state, CoroutineScope scope, Context context) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object transform(Object itemId) {
        TextFieldValue value = kind == 2 ? ((ScreenState) state).getTextValue() : ((FlowOwner) state).editState.value();
        String text = value.getText();
        int start = Math.min((int) (value.selection >> 32), (int) value.selection);
        int end = Math.max((int) (value.selection >> 32), (int) value.selection);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        int id = (Integer) itemId;
        TextFieldValue next = null;
        if (id == android.R.id.copy || id == android.R.id.cut) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text.substring(start, end)));
            if (id == android.R.id.cut) {
                next = new TextFieldValue(text.substring(0, start) + text.substring(end), TextRange.pack(start, start));
            }
        } else if (id == android.R.id.paste) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                String pasted = String.valueOf(clip.getItemAt(0).coerceToText(context));
                int cursor = start + pasted.length();
                next = new TextFieldValue(text.substring(0, start) + pasted + text.substring(end), TextRange.pack(cursor, cursor));
            }
        } else if (id == android.R.id.selectAll) {
            next = new TextFieldValue(text, TextRange.pack(0, text.length()));
        }
        if (next != null) {
            if (kind == 2) {
                ((ScreenState) state).controller.update(next);
            } else {
                ((FlowOwner) state).editState.state.setValue(next);
            }
        }
        return UnitValue.INSTANCE;
    }
}
