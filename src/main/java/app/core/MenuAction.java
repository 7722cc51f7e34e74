/*
 * An entry of the menu whose choice MultiActionTask's default kind runs by ordinal: 0 toggles a
 * state, 1 and 3 run the first and second callbacks, 4 sets a flag and 2 does nothing there. No
 * file names an entry yet, so none is listed.
 */
package app.core;

public enum MenuAction {
}
