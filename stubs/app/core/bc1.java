/*
 * Stand-in for kotlin.jvm.internal.FunctionAdapter under its shrunk name: a fun-interface object
 * made from a Kotlin function; b is getFunctionDelegate, the function it calls.
 */
package app.core;

public interface bc1 {
    kotlin.Function b();
}
