/*
 * The receiver of a disposable effect under the name the chat screens' effects cast it to: the
 * last of EffectScope's chain, and a coroutine scope.
 */
package app.core;

public final class ChatScope extends Dispatcher3 implements kotlinx.coroutines.CoroutineScope {
    public final kotlin.coroutines.CoroutineContext context;

    public ChatScope(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }
}
