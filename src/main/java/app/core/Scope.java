/*
 * Marker interface that adds no members to ContextElement.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface Scope extends CoroutineContext.Element {
}
