/*
 * Layout action that passes a node's first child to the mutation sink and ignores the measurer,
 * context and target.
 */
package app.core;

public final class SimpleLayoutAction extends LayoutAction {
                        /**
                         * Shared instance. The three integers go straight to the LayoutAction
                         * constructor.
                         */
                        public static final SimpleLayoutAction Default = new SimpleLayoutAction(1, 0, 2);

                public SimpleLayoutAction(int a, int b, int c) {
                super(a, b, c);
        }

            @Override
            public final void applyTo(OperationArgs node, Measurer plannable, LayoutSink mutationSink, LayoutContext context, LayoutScope target) {
            mutationSink.accept(node.getArg(0));
    }
}
