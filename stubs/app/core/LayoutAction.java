/*
 * Stand-in for a Compose runtime change operation kind under the name SimpleLayoutAction and
 * ScopeChildResolver extend: its body reads the operation arguments, the applier side (sink) and
 * the composition context.
 */
package app.core;

public abstract class LayoutAction extends Operation {
    public LayoutAction(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    public abstract void applyTo(OperationArgs args, Measurer plannable, LayoutSink mutationSink, LayoutContext context, LayoutScope target);

    // The remember manager takes what the body hands to its sink; no body reads the target.
    @Override
    public void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
        applyTo(args, applier, rememberManager, (LayoutContext) context, null);
    }

}
