/*
 * Stand-in for Compose's RowScope under the name callers cast to; LayoutScopes.INSTANCE is the scope that layouts hand their content.
 */
package app.core;

public interface RowScopeHolder {
}
