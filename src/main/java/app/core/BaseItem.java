/*
 * What BoundedItem adds its size to.
 */
package app.core;

public interface BaseItem {
}
