/*
 * Stand-in for the scope that a sheet hands its content (SheetContentLambda kinds 0 and 1): the
 * sheet's own column, which the content is composed in.
 */
package app.core;

public interface SheetScope {
}
