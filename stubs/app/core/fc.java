/*
 * Stand-in for AndroidX activity's result contracts under their shrunk name (kind 2: GetContent,
 * the avatar picker's): the picked content's Uri from a successful result, null otherwise.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public final class fc implements ResultContract {
    public final int kind;

    public fc(int kind) {
        this.kind = kind;
    }

    // GetContent: pick openable content of the MIME type input.
    @Override
    public Intent createIntent(android.content.Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    @Override
    public Object restoreValue(Object data, int resultCode) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return ((Intent) data).getData();
    }
}
