/*
 * Stands in for the content lambda of a lazy layout item (the composable that
 * ColorUtils.renderItem runs for one item).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface ItemContent extends Function2<Object, Object, Object> {
}
