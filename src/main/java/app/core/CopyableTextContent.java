/*
 * The body of a copyable markdown text: the text, and under it a button that copies it to the
 * clipboard with a key click, raises the copied flag and then reads the copied label.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import kotlinx.coroutines.CoroutineScope;

public final class CopyableTextContent implements sb1 {
    private final ThemeColors colors;
    private final String text;
    private final fj1 feedback;
    private final y70 clipboard;
    private final String messageId;
    private final db1 onCopied;
    private final CoroutineScope owner;
    private final String copiedLabel;
    private final boolean showCopied;

    public CopyableTextContent(ThemeColors colors, String text, fj1 feedback, y70 clipboard, String messageId,
            db1 onCopied, sf3 scope, CoroutineScope owner, String copiedLabel, boolean showCopied) {
        this.colors = colors;
        this.text = text;
        this.feedback = feedback;
        this.clipboard = clipboard;
        this.messageId = messageId;
        this.onCopied = onCopied;
        this.owner = owner;
        this.copiedLabel = copiedLabel;
        this.showCopied = showCopied;
    }

    @Override
    public Object e(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenKit.column(composer, ScreenKit.fillWidth(), 4.0f, () -> {
                ScreenKit.text(composer, text, ScreenKit.BODY, colors.textPrimary, null);
                ClipboardHandle handle = (ClipboardHandle) clipboard;
                Supplier2 copy = () -> {
                    ClipboardManager manager = handle.context.getSystemService(ClipboardManager.class);
                    if (manager != null) {
                        manager.setPrimaryClip(ClipData.newPlainText(messageId, text));
                    }
                    return UnitValue.INSTANCE;
                };
                CopyClickHandler onClick = new CopyClickHandler((AttachmentList) feedback, copy, onCopied, handle,
                        owner instanceof CoroutineScope ? (CoroutineScope) owner : null, copiedLabel, 0);
                String label = showCopied ? copiedLabel : ScreenKit.string(composer, com.torderel.app.R.string.ai_action_copy);
                ScreenKit.button(composer, ScreenKit.PLAIN, label, true, "markdown.copy", onClick);
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
