/*
 * Stand-in for Compose UI's TextToolbar under its shrunk name, the type of the text toolbar local
 * (vf0.q). No text field here shows a toolbar, so none is asked for anything.
 */
package app.core;

public interface lv3 {
}
