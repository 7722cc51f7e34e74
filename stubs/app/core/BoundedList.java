/*
 * Stands in for the list that Compose's text undo manager keeps its undo and redo stacks in;
 * its owner trims it to the bound.
 */
package app.core;

import java.util.ArrayList;

public final class BoundedList extends ArrayList {
}
