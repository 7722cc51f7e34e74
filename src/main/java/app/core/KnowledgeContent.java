/*
 * Contents drawn by the new-knowledge form: the label of its save button.
 */
package app.core;

import com.torderel.app.R;

public final class KnowledgeContent {
    private KnowledgeContent() {
    }

    public static final ContentBlock SAVE_LABEL = new ContentBlock(-1414557248, new ScreenKit.ResourceLabel(R.string.ai_action_save), false);
}
