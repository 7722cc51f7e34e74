/*
 * Stands in for kotlinx.coroutines' ExecutorCoroutineDispatcher as the bundled build renamed it: a
 * dispatcher that can be closed and run as an Executor, each block going through dispatch.
 */
package app.core;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class CloseableDispatcher extends ExecutorCoroutineDispatcher {
    @Override
    public Executor getExecutor() {
        return block -> dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
