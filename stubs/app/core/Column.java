/*
 * Stand-in for Compose's Row, Column and Box measure policies under another name that callers use; see MeasurePolicy; RowColumnPolicy and SpecStyle implement the chain.
 */
package app.core;

public interface Column extends Row {
}
