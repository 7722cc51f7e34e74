/*
 * Stand-in for Compose UI's LayoutDirection under its shrunk name, as the first commit's
 * arrangement contract takes it; LayoutDirection's values are its values.
 */
package app.core;

public interface uu1 {
}
