/*
 * A BaseFlow subclass that passes its Flow to the superclass and adds nothing.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public final class WrappedFlow extends BaseFlow {
    public WrappedFlow(Flow flow) {
        super(flow);
    }
}
