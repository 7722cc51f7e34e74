/*
 * Stand-in for kotlinx.coroutines' CoroutineExceptionHandler under the letter name the bundled
 * build gives it (ProviderRegistry's list of platform handlers).
 */
package app.core;

public interface yl0 extends kotlinx.coroutines.CoroutineExceptionHandler {
}
