/*
 * Stand-in for Compose's ColumnScope: the receiver that a column hands to its content lambda.
 */
package app.core;

public interface ColumnScope {
}
