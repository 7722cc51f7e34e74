/*
 * Stand-in for the style a sheet provides to its content (StyleLocals.CURRENT); the content reads
 * it through the local.
 */
package app.core;

public interface ContentStyle {
}
