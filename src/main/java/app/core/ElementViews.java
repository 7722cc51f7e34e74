/*
 * The rows of an element (ComposeContentFunction 13 and 14, their restart scopes): its task's
 * state, which hands the state on when tapped, and its open action.
 */
package app.core;

import com.torderel.app.R;

public final class ElementViews {
    private ElementViews() {
    }

    public static void elementTask(ElementState element, TaskState task, Transform onTask, Composer composer, int changed) {
        ComposeHelper.actionRow(String.valueOf(task), null, () -> onTask.transform(task), composer, changed);
    }

    public static void elementActions(ElementState element, Supplier2 onOpen, Transform onAction, Composer composer, int changed) {
        ComposeHelper.actionRow(ScreenKit.string(composer, R.string.action_open), null, onOpen, composer, changed);
    }
}
