/*
 * Matches the view with the given id: the target of a forward focus search from a view that names
 * its next-focus-forward view.
 */
package app.core;

import android.view.View;

public final class IdPredicate implements CompletionHandler {
    private final int id;

    public IdPredicate(int id, int kind) {
        this.id = id;
    }

    @Override
    public Object transform(Object view) {
        return ((View) view).getId() == id;
    }
}
