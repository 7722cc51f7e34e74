/*
 * A BaseFlow subclass that passes its FlowSource to the superclass and adds nothing.
 */
package app.core;

public final class WrappedFlow extends BaseFlow {
    public WrappedFlow(FlowSource flow) {
        super(flow);
    }
}
