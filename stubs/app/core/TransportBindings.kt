/*
 * Stand-ins for the pieces EmojiInitializer names: emoji2's background loader (its thread factory
 * ThreadFactory2 and the load, TaggedRunnable 2) and the object graph of Firebase's datatransport
 * runtime as its generated component wires it (TransportGraph, with Dagger's DoubleCheck as
 * Providers.cached and its instance factory InstanceBinding). No emoji font provider is served
 * here, so the load tells its callback that it failed, as emoji2 does on a device without one.
 * Nothing in the app sends events through datatransport: the graph's bindings hold what they are
 * wired from, the package name (TaggedBinding 13) and the executor are given, and every other
 * binding fails plainly when asked for its value.
 */
package app.core

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor

/** emoji2's thread factory: threads of the given name at background priority. */
class ThreadFactory2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}

/** Kind 2: emoji2's background load of the emoji metadata for an initializer's callback. */
class TaggedRunnable(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Runnable {
    override fun run() {
        if (kind != 2) throw UnsupportedOperationException("TaggedRunnable kind $kind")
        val failure = RuntimeException("EmojiCompat font provider not available on this device.")
        (second as? MetadataLoaderCallback)?.onFailure(failure)
        (third as ThreadPoolExecutor).shutdown()
    }
}

/** The datatransport runtime's object graph (its generated component). */
class TransportGraph {
    @JvmField var baseProvider: ValueProvider? = null
    @JvmField var contextFactory: InstanceBinding? = null
    @JvmField var registryProvider: ValueProvider? = null
    @JvmField var schemaFactory: IndexedBinding? = null
    @JvmField var storeProvider: ValueProvider? = null
    @JvmField var runtimeProvider: ValueProvider? = null
}

object Providers {
    /** Dagger's DoubleCheck: the provider's value made once. */
    @JvmStatic
    fun cached(provider: ValueProvider): ValueProvider = object : ValueProvider {
        private val value by lazy { provider.get() }
        override fun get(): Any? = value
    }
}

object DefaultBindings {
    /** The runtime's executor: one background thread. */
    @JvmField
    val executor: ValueProvider = object : ValueProvider {
        override fun get(): Any? = Executors.newSingleThreadExecutor() as Executor
    }
}

class InstanceBinding(private val instance: Any?) : ValueProvider {
    override fun get(): Any? = instance
}

private fun unavailable(what: String): Nothing =
    throw UnsupportedOperationException("datatransport's $what is not available")

class TaggedBinding(private val kind: Int, private val context: ValueProvider) : ValueProvider {
    override fun get(): Any? =
        if (kind == 13) (context.get() as Context).packageName else unavailable("binding $kind")
}

class PairBinding(private val kind: Int, val first: ValueProvider, val second: ValueProvider) : ValueProvider {
    override fun get(): Any? = unavailable("binding $kind")
}

class IndexedBinding(private val kind: Int, val context: ValueProvider) : ValueProvider {
    override fun get(): Any? = unavailable("schema manager ($kind)")
}

class MultiAction(val kind: Int)

class WorkSchedulerBinding(
    val context: ValueProvider, val store: ValueProvider, val clock: MultiAction, val kind: Int, val flag: Boolean,
) : ValueProvider {
    override fun get(): Any? = unavailable("work scheduler")
}

class SchedulerBinding(val kind: Int) : ValueProvider {
    @JvmField var baseProvider: ValueProvider? = null
    @JvmField var registryProvider: ValueProvider? = null
    @JvmField var schedulerFactory: WorkSchedulerBinding? = null
    @JvmField var storeProvider: ValueProvider? = null
    @JvmField var guardProvider: ValueProvider? = null
    override fun get(): Any? = unavailable("scheduler")
}

class UploaderBinding(
    val context: ValueProvider, val registry: ValueProvider, val store: ValueProvider, val workScheduler: ValueProvider,
    val executor: ValueProvider, val guard: ValueProvider, val clientHealth: ValueProvider,
) : ValueProvider {
    override fun get(): Any? = unavailable("uploader")
}

class InitializerBinding(
    val executor: ValueProvider, val store: ValueProvider, val workScheduler: ValueProvider, val guard: ValueProvider, val kind: Int,
) : ValueProvider {
    override fun get(): Any? = unavailable("work initializer")
}

class RuntimeBinding(val scheduler: ValueProvider, val uploader: ValueProvider, val initializer: ValueProvider) : ValueProvider {
    override fun get(): Any? = unavailable("runtime")
}
