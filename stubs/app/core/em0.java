/*
 * Stands in for kotlinx.coroutines' CoroutineScope under the letter name its callers use.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public interface em0 extends CoroutineScope {
}
