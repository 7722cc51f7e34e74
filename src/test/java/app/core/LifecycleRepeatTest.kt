package app.core

import java.lang.reflect.Constructor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

// Lifecycles.route (SyncTask2's poll while RESUMED) starts its block on each resume, cancels it on
// each pause and returns once the owner is destroyed.
class LifecycleRepeatTest {
    private class Owner : LifecycleOwner {
        val handle = LifecycleHandle(this)
        override fun getLifecycle() = handle
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun blockRunsWhileResumedAndRouteEndsOnDestroy() = runBlocking {
        val owner = Owner()
        val events = Channel<String>(Channel.UNLIMITED)
        val block: suspend CoroutineScope.() -> Unit = {
            events.send("start")
            try {
                awaitCancellation()
            } finally {
                events.trySend("stop")
            }
        }
        withTimeout(10_000) {
            val route = async {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    Lifecycles.route(owner, LifecycleState.RESUMED, block as Function2<Any?, Any?, Any?>, it)
                }
            }
            yield()
            owner.handle.handleLifecycleEvent(LifecycleEvent.ON_RESUME)
            assertEquals("start", events.receive())
            owner.handle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
            assertEquals("stop", events.receive())
            owner.handle.handleLifecycleEvent(LifecycleEvent.ON_RESUME)
            assertEquals("start", events.receive())
            owner.handle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY)
            assertEquals("stop", events.receive())
            route.await()
        }
        Unit
    }

    // An observer whose generated adapter sits beside it resolves to kind 2, and the adapter is
    // made for it.
    @Test
    fun generatedAdapterIsMadeForItsObserver() {
        assertEquals(2, GeneratedAdapterResolver.resolveObserverKind(AdapterObserver::class.java))
        val constructor = (GeneratedAdapterResolver.adapterCache[AdapterObserver::class.java] as List<*>)[0] as Constructor<*>
        val observer = AdapterObserver()
        assertSame(observer, (GeneratedAdapterResolver.instantiateAdapter(constructor, observer) as AdapterObserver_LifecycleAdapter).observer)
    }
}

private class AdapterObserver : ObserverBase

private class AdapterObserver_LifecycleAdapter(val observer: AdapterObserver)
