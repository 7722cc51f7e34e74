/*
 * A composable lambda as ContentSlot keeps its slots: run with a composer (the bars) or, for the
 * scaffold's body, with the padding the bars leave as well.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface SlotRenderer extends Function2, Function3 {
}
