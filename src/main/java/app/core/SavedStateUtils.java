/*
 * Finds the saved-state owner of a view tree: the nearest one set on the view or an ancestor.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.torderel.app.R;

public final class SavedStateUtils {
    public static SavedStateOwner findSavedStateOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner instanceof SavedStateOwner) {
                return (SavedStateOwner) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
