/*
 * Stand-in for Compose's BoxScope under its shrunk name; LayoutScopes.INSTANCE is the scope that layouts hand their content.
 */
package app.core;

public interface fw1 {
}
