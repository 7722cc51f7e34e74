/*
 * Stand-in for a coroutine's suspend block (receiver, continuation) as a Function2.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface TaskBlock extends Function2 {
}
