/*
 * Stands in for the state of the column that a column config binds (ColumnBinding): active until
 * the config's effect is disposed and lets the column go.
 */
package app.core;

public final class ColumnState {
    public boolean active = true;
}
