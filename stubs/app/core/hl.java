/*
 * Stand-in for the Compose runtime's node setter by letter (the T.(V) -> Unit that Updater.set
 * applies); the setters of ComposeNodeDefaults (we0) are NodeUpdaters, which are hl.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface hl extends Function2 {
}
