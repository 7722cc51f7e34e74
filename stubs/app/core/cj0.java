/*
 * Stands in for kotlinx.coroutines' CoroutineScope under its letter name (fz.d makes one).
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public interface cj0 extends CoroutineScope {
}
