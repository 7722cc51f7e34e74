/*
 * Stand-in for a bundled library's growable list.
 */
package app.core;

import java.util.ArrayList;

public final class GrowableList extends ArrayList {
}
