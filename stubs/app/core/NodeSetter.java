/*
 * Stand-in for the Compose runtime's node setter (the T.(V) -> Unit that Updater.set applies to
 * the node being set up): invoke(node, value).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface NodeSetter extends Function2 {
}
