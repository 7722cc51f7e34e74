/*
 * Composable labels that several rows share, made once: the first item of a turn's manage menu
 * (ContentRenderer 1, its edit, WordLabels.EDIT) and the messenger section's connect and manage items.
 */
package app.core;

import com.torderel.app.R;

public final class SharedLambdas {
    public static final ContentBlock approveContent = WordLabels.EDIT;
    public static final ContentBlock connectContent = new ContentBlock(-1414557229,
            new ScreenKit.ResourceLabel(R.string.im_connect), false);
    public static final ContentBlock manageContent = new ContentBlock(-1414557228,
            new ScreenKit.ResourceLabel(R.string.im_manage), false);

    private SharedLambdas() {
    }
}
