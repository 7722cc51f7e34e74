/*
 * Matches the view whose next-focus-forward id is the current view's id: the target of a backward
 * focus search within root.
 */
package app.core;

import android.view.View;

public final class FocusPredicate implements CompletionHandler {
    private final View root;
    private final View current;

    public FocusPredicate(int kind, View root, View current) {
        this.root = root;
        this.current = current;
    }

    @Override
    public Object transform(Object view) {
        return ((View) view).getNextFocusForwardId() == current.getId();
    }
}
