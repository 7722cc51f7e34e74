/*
 * Stand-in for the Compose runtime's operation error context, which change operations may get;
 * this stand-in's composer passes none.
 */
package app.core;

public interface OperationContext {
}
