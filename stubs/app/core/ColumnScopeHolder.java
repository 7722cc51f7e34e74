/*
 * Stand-in for Compose's ColumnScope (and LazyItemScope) under the name callers cast to; LayoutScopes.INSTANCE is the scope that layouts hand their content.
 */
package app.core;

public interface ColumnScopeHolder {
}
