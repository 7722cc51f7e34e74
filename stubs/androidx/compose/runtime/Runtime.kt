/*
 * Stand-in for the Compose runtime's Kotlin API. This build has no Compose compiler, so a
 * @Composable function is a plain function: these calls work through the composer that is
 * running a body on this thread (app.core.Composer.current), in groups keyed by the class of the
 * lambda they get, so each call site keeps its own remembered values. States are shared with the
 * Java side: mutableStateOf makes the same snapshot state the screens make.
 */
package androidx.compose.runtime

import app.core.Composer
import app.core.Effects
import app.core.ParcelableMutableState
import app.core.RememberObserver
import app.core.SnapshotKt
import app.core.SnapshotMutationPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy = SnapshotMutationPolicy.STRUCTURAL

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy = SnapshotMutationPolicy.REFERENTIAL

fun <T> neverEqualPolicy(): SnapshotMutationPolicy = SnapshotMutationPolicy.NEVER

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy = SnapshotMutationPolicy.STRUCTURAL): MutableState<T> =
    ParcelableMutableState(value, policy) as MutableState<T>

// The composer running a body on this thread.
val currentComposer: Composer
    get() = Composer.current ?: throw IllegalStateException("Composable calls need a composition")

@PublishedApi
internal fun <T> cached(site: Any, keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer
    composer.startReplaceGroup(site.javaClass.name.hashCode())
    var invalid = false
    for (key in keys) {
        invalid = composer.changed(key) or invalid
    }
    var value = composer.rememberedValue()
    if (invalid || value === Composer.EMPTY) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    @Suppress("UNCHECKED_CAST")
    return value as T
}

@Composable
fun <T> remember(calculation: () -> T): T = cached(calculation, emptyArray(), calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = cached(calculation, arrayOf(key1), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    cached(calculation, arrayOf(key1, key2), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    cached(calculation, arrayOf(key1, key2, key3), calculation)

@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = cached(calculation, keys, calculation)

// Ties what block composes to the given keys, so it moves with them.
@Composable
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    var dataKey: Any? = null
    for (k in keys) {
        dataKey = Composer.joinKey(dataKey, k)
    }
    composer.startMovableGroup(block.javaClass.name.hashCode(), dataKey)
    val result = block()
    composer.endMovableGroup()
    return result
}

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { mutableStateOf(newValue) }.apply { value = newValue }

// Runs block in a coroutine while the call stays in the composition, again when a key changes.
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    composer.startReplaceGroup(block.javaClass.name.hashCode())
    @Suppress("UNCHECKED_CAST")
    Effects.launched(composer, block as Function2<Any?, Any?, Any?>, *keys)
    composer.endReplaceGroup()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

interface DisposableEffectResult {
    fun dispose()
}

// Runs effect when it enters the composition (or a key changes) and its result's dispose when it
// leaves.
internal class DisposableEffectImpl(
    private val effect: DisposableEffectScope.() -> DisposableEffectResult,
) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {
    }
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    cached(effect, arrayOf(key1)) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    cached(effect, keys) { DisposableEffectImpl(effect) }
}

@Composable
fun SideEffect(effect: () -> Unit) {
    currentComposer.recordSideEffect(effect)
}

@Composable
fun rememberCoroutineScope(): CoroutineScope {
    val composer = currentComposer
    return cached(Effects::class, emptyArray()) { Effects.rememberScope(composer) }
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    val state = cached(flow, arrayOf(flow)) { mutableStateOf(initial) }
    LaunchedEffect(flow, context) {
        if (context == EmptyCoroutineContext) {
            flow.collect { state.value = it }
        } else {
            withContext(context) { flow.collect { state.value = it } }
        }
    }
    return state
}

// Emits what block returns, again each time a state that it read is written.
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changed = Channel<Unit>(Channel.CONFLATED)
    val read = HashSet<Any>()
    val unregister = SnapshotKt.registerGlobalWriteObserver(object : app.core.Transform {
        override fun transform(input: Any?): Any? {
            if (synchronized(read) { input in read }) changed.trySend(Unit)
            return Unit
        }
    })
    try {
        var last: Any? = null
        var first = true
        while (true) {
            val reads = HashSet<Any>()
            var value: T? = null
            val observer = object : app.core.Transform {
                override fun transform(input: Any?): Any? {
                    if (input != null) reads.add(input)
                    return Unit
                }
            }
            SnapshotKt.observeReads(observer) { value = block() }
            synchronized(read) {
                read.clear()
                read.addAll(reads)
            }
            if (first || value != last) {
                first = false
                last = value
                @Suppress("UNCHECKED_CAST")
                emit(value as T)
            }
            changed.receive()
        }
    } finally {
        unregister.run()
    }
}
