/*
 * Wraps a composition for a view and ties it to a lifecycle: destroy events dispose it, and create
 * events reapply the last content. setContent waits until the view tree owners are available
 * before acting.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import com.torderel.app.R;

public final class WrappedComposition implements CompositionHandle, RequestHandler {
    public final ViewConfig owner;
    public final CompositionCore original;
    public ComposableBlock lastContent;
    public boolean disposed;
    public LifecycleHost lifecycle;

    public WrappedComposition(ViewConfig owner, CompositionCore original) {
        this.owner = owner;
        this.original = original;
        this.lastContent = ContentDefaults.EMPTY;
    }

    public final void dispose() {
        // The tag and observer cleanup run only once, but original.dispose() is called on every
        // call to dispose.
        if (!this.disposed) {
            this.disposed = true;
            this.owner.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleHost lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        this.original.dispose();
    }

    public final void setContent(Function2 content) {
        ComposableBlock block = (ComposableBlock) content;
        ViewTreeCallback callback = new ViewTreeCallback(22, this, block);
        this.owner.setOnViewTreeOwnersAvailable(callback);
    }

    @Override
    public final void handle(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            setContent(this.lastContent);
        }
    }
}
