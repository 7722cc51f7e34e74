/*
 * What a view composition does once its owner view is in a window, where the view tree's
 * lifecycle owner is known (kind 22): the composition starts following that lifecycle, and its
 * content is composed once the lifecycle is created (at once if it already is; otherwise the
 * ON_CREATE event sets it again).
 */
package app.core;

import android.view.View;
import android.view.ViewParent;
import com.torderel.app.R;

public final class ViewTreeCallback implements Transform {
    public final int kind;
    public final Object target;
    public final Object content;

    public ViewTreeCallback(int kind, Object target, Object content) {
        this.kind = kind;
        this.target = target;
        this.content = content;
    }

    static LifecycleOwner lifecycleOwnerOf(View view) {
        for (Object v = view; v instanceof View; ) {
            Object owner = ((View) v).getTag(R.id.view_tree_lifecycle_owner);
            if (owner instanceof LifecycleOwner) {
                return (LifecycleOwner) owner;
            }
            ViewParent parent = ((View) v).getParent();
            v = parent;
        }
        return null;
    }

    @Override
    public Object transform(Object owner) {
        WrappedComposition composition = (WrappedComposition) target;
        ComposableBlock block = (ComposableBlock) content;
        if (!composition.disposed) {
            LifecycleOwner lifecycleOwner = lifecycleOwnerOf(((ViewConfig) owner).getView());
            composition.lastContent = block;
            LifecycleHandle lifecycle = lifecycleOwner == null ? null : lifecycleOwner.lifecycle();
            if (lifecycle != null && composition.lifecycle == null) {
                composition.lifecycle = lifecycle;
                lifecycle.addObserver(composition);
            } else if (lifecycle == null || lifecycle.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                composition.original.setContent(block);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
