/*
 * Stands in for kotlinx.coroutines' CoroutineDispatcher under the name the bundled build gave it:
 * the base of the dispatchers that its subclasses declare. The library's class does the work.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BasePolicy extends CoroutineDispatcher {
}
