/*
 * Stand-in for Kotlin's Ref.ObjectRef under the name its callers use: a mutable holder of one
 * value that a lambda captures and writes.
 */
package app.core;

public final class Box<T> {
    public T value;
}
