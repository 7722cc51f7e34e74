/*
 * Layout action that switches the context to a scope's target. When the node's first child, read
 * as a RecomposeScope, has an entry in context.scopes, the current target is pushed onto
 * context.stack and replaced by the entry's target.
 */
package app.core;

import java.util.ArrayList;

public final class ScopeChildResolver extends LayoutAction {
                    public static final ScopeChildResolver Default = new ScopeChildResolver(0, 1, 1);

                public ScopeChildResolver(int a, int b, int c) {
                super(a, b, c);
        }

            @Override
            public final void applyTo(OperationArgs node, Measurer plannable, LayoutSink mutationSink, LayoutContext context, LayoutScope target) {
                                RecomposeScope action = (RecomposeScope) node.getArg(0);
            MultiValueMap old = context.scopes;
        ScopeEntry entry = old == null ? null : (ScopeEntry) old.get(action);
                    // If there is no scopes map or no entry for the scope, the context is left
                    // unchanged.
                    if (entry != null) {
                ArrayList stack = context.stack;
            // The stack is created on the first push and kept on the context for later calls.
            if (stack == null) {
                stack = new ArrayList();
                context.stack = stack;
        }
                    stack.add(context.current);
            context.current = entry.target;
    }
    }
}
