/*
 * Stands in for the config of a column that an effect binds (TaskLambda kind 8) to its source,
 * state and listener, and that the effect's disposer (CleanupTask kind 11) lets go.
 */
package app.core;

public final class ColumnConfig {
    public ColumnBinding binding;
}
