/*
 * A list item that lists leave out.
 */
package app.core;

public interface HiddenItem {
}
