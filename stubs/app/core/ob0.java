/*
 * Stand-in for Compose's ColumnScope under its shrunk name: the receiver a column hands to its
 * content lambda.
 */
package app.core;

public interface ob0 extends ColumnScope {
}
