/*
 * An entry that a labelled row shows (ComposeContentFunction 10); nothing in the first commit
 * builds one.
 */
package app.core;

public interface EntryModel {
}
