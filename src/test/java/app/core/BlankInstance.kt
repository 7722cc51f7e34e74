package app.core

// An object of a class whose constructor is not run: for the parts of a graph that a test hands
// on but never reaches (a session's syncs and stores).
@Suppress("UNCHECKED_CAST")
fun <T> blankInstance(type: Class<T>): T {
    val field = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
    return (field.get(null) as sun.misc.Unsafe).allocateInstance(type) as T
}
