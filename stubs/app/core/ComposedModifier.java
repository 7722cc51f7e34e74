/*
 * Stands in for AndroidX's view-tree lookup of a ViewModelStoreOwner as bundled into app.core:
 * the nearest owner set on the view or an ancestor.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.torderel.app.R;

public final class ComposedModifier {
    public static ad0 getViewTreeViewModelStoreOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof ad0) {
                return (ad0) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
