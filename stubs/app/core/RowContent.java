/*
 * Stand-in for Compose's RowScope under the name a row's content casts its receiver to; it is
 * the RowScopeHolder that layouts hand their content.
 */
package app.core;

public interface RowContent extends RowScopeHolder {
}
