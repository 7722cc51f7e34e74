/*
 * Stand-in for the Compose runtime's operation error context as the change operations use it:
 * the current target, the stack of earlier ones and the scope entries that redirect it.
 */
package app.core;

import java.util.ArrayList;

public final class LayoutContext implements OperationContext {
    public MultiValueMap scopes;
    public ArrayList stack;
    public Object current;
}
