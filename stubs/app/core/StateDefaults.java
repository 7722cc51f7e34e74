/*
 * Stands in for the empty bounds that the input connection's recorded geometry is cleared to.
 */
package app.core;

public final class StateDefaults {
    public static final ChatOpenAction CLEARED = null;

    private StateDefaults() {
    }
}
