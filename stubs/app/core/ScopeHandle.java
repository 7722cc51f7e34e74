/*
 * Stand-in for kotlinx.coroutines' CoroutineScope under the name some screens cast a remembered
 * scope to; see Effects.rememberScope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeHandle extends CoroutineScope {
}
