/*
 * Stand-in for AndroidX activity's result contracts under their shrunk name (kind 2: GetContent,
 * the avatar picker's): the picked content's Uri from a successful result, null otherwise. Kind 3
 * is RequestPermission (the composer's microphone): whether the one permission asked was granted.
 * Kind 4 is CreateDocument (a deliverable's save): the new document's Uri, for the title input.
 * Kind 5 is OpenMultipleDocuments (the assistant composer's attach menu): the picked documents' Uris
 * for the MIME types input, none when cancelled.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public final class fc implements ResultContract {
    public static final String REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public fc(int kind) {
        this.kind = kind;
    }

    // GetContent: pick openable content of the MIME type input.
    @Override
    public Intent createIntent(android.content.Context context, Object input) {
        if (kind == 3) {
            return new Intent(REQUEST_PERMISSIONS).putExtra(PERMISSIONS, new String[]{(String) input});
        }
        if (kind == 5) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (kind == 4) {
            return new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_TITLE, (String) input);
        }
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    @Override
    public Object restoreValue(Object data, int resultCode) {
        if (kind == 3) {
            int[] granted = resultCode != Activity.RESULT_OK || data == null ? null : ((Intent) data).getIntArrayExtra(GRANT_RESULTS);
            return granted != null && granted.length > 0 && granted[0] == 0;
        }
        if (kind == 5) {
            java.util.List<android.net.Uri> picked = new java.util.ArrayList<>();
            android.content.ClipData clip = resultCode != Activity.RESULT_OK || data == null ? null : ((Intent) data).getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && resultCode == Activity.RESULT_OK && data != null && ((Intent) data).getData() != null) {
                picked.add(((Intent) data).getData());
            }
            return picked;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return ((Intent) data).getData();
    }
}
