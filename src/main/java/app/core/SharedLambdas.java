/*
 * Composable labels that several rows share, made once: the approval card's approve label and the
 * messenger section's connect and manage items.
 */
package app.core;

import com.torderel.app.R;

public final class SharedLambdas {
    public static final ContentBlock approveContent = new ContentBlock(-1414557230,
            new ScreenKit.ResourceLabel(R.string.approval_approve), false);
    public static final ContentBlock connectContent = new ContentBlock(-1414557229,
            new ScreenKit.ResourceLabel(R.string.im_connect), false);
    public static final ContentBlock manageContent = new ContentBlock(-1414557228,
            new ScreenKit.ResourceLabel(R.string.im_manage), false);

    private SharedLambdas() {
    }
}
