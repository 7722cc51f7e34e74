/*
 * Stand-in for Compose UI's LayoutDirection under another name; LayoutDirection implements it.
 */
package app.core;

public interface LayoutDir extends uu1 {
}
