/*
 * Wraps the given boolean in a mutable state, and its c method ignores both arguments and returns
 * the node itself.
 */
package app.core;

import app.core.bt0;
import app.core.ij2;

public final class PassThroughNode implements ij2 {
    public final ParcelableMutableState delegate;

    public PassThroughNode(boolean delegate) {
        this.delegate = ChatUtils.createMutableState(delegate);
    }

    @Override
    public final Object c(bt0 component, Object obj) {
        return this;
    }
}
