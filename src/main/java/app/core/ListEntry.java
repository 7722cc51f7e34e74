/*
 * An entry of a list of rows, such as a Divider between items.
 */
package app.core;

public interface ListEntry {
}
