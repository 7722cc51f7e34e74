/*
 * Stand-in for Compose UI's FocusRequester: attached to a node by the focusRequester modifier,
 * requestFocus gives focus to the first text field in that node's subtree.
 */
package app.core;

public class FocusRequesterRef {
    LayoutNode node;

    public boolean requestFocus() {
        LayoutNode target = node;
        if (target == null || !(target.owner instanceof ViewConfig)) {
            return false;
        }
        TextInputTarget field = FocusElement.firstTextField(target);
        if (field == null) {
            return false;
        }
        ((ViewConfig) target.owner).focusText(field);
        return true;
    }
}
