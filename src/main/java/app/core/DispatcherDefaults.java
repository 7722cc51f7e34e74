/*
 * Aliases for the PRIMARY and SECONDARY DispatcherMode constants, shared by callers.
 */
package app.core;

public abstract class DispatcherDefaults {

    public static final DispatcherMode PRIMARY_MODE = DispatcherMode.PRIMARY;
    public static final DispatcherMode SECONDARY_MODE = DispatcherMode.SECONDARY;
}
