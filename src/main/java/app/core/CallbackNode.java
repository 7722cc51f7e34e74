/*
 * A node that can be switched on and off and is told of each switch through onChange.
 */
package app.core;

public class CallbackNode {
    public boolean enabled;
    public Supplier2 onChange;
}
