/*
 * Stand-in for Compose foundation's LazyItemScope under the name list item bodies cast to; it is
 * the ColumnScopeHolder that layouts hand their content.
 */
package app.core;

public interface ItemScope extends ColumnScopeHolder {
}
