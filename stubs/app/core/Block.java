/*
 * Stand-in for a Compose UI layer's draw block (DrawScope.() -> Unit) as the render node layer
 * records it: it is invoked with the layer's draw scope while the scope draws into the layer.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface Block extends Function1<Object, Object> {
}
