/*
 * Click handler of an assistant turn's copy button: a key click feedback, the copy itself
 * (onCopy), the copied flag raised; below Android 13, which shows no clipboard confirmation of its
 * own, the copied message is shown as a toast.
 */
package app.core;

import android.os.Build;
import android.widget.Toast;
import kotlinx.coroutines.CoroutineScope;

public final class CopyClickHandler implements Supplier2 {
    private final AttachmentList feedback;
    private final Supplier2 onCopy;
    private final Supplier2 markCopied;
    private final ClipboardHandle clipboard;
    private final String copiedMessage;

    public CopyClickHandler(AttachmentList feedback, Supplier2 onCopy, Supplier2 markCopied, ClipboardHandle clipboard,
            CoroutineScope scope, String copiedMessage, int kind) {
        this.feedback = feedback;
        this.onCopy = onCopy;
        this.markCopied = markCopied;
        this.clipboard = clipboard;
        this.copiedMessage = copiedMessage;
    }

    @Override
    public Object invoke() {
        Assertions.check(feedback);
        onCopy.get();
        markCopied.get();
        if (Build.VERSION.SDK_INT < 33) {
            Toast.makeText(clipboard.context, copiedMessage, Toast.LENGTH_SHORT).show();
        }
        return UnitValue.INSTANCE;
    }
}
