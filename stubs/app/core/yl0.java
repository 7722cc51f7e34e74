/*
 * Stand-in for kotlinx.coroutines' CoroutineExceptionHandler under the letter name the bundled
 * build gives it (ProviderRegistry's list of platform handlers, a launched effect's handler),
 * its members by letter (tl0).
 */
package app.core;

public interface yl0 extends kotlinx.coroutines.CoroutineExceptionHandler, tl0 {
    /** handleException by letter, with its parameters in the other order. */
    default void e(Throwable exception, vl0 context) throws Throwable {
        handleException(context, exception);
    }

    @Override
    default void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        try {
            e(exception, ContextViews.view(context));
        } catch (Throwable thrown) {
            throw AppHelpers.sneakyThrow(thrown);
        }
    }
}
