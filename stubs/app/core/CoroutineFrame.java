/*
 * Stand-in for kotlin.coroutines' Continuation as the drag node's compiled drag(block,
 * continuation) names both arguments: the suspend block and the caller's frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface CoroutineFrame extends Continuation<Object> {
}
