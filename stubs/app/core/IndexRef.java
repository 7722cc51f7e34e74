/*
 * Stand-in for Kotlin's Ref.IntRef as the bundled build renamed it: an int index shared by the
 * steps of a walk over a list.
 */
package app.core;

public final class IndexRef {
    public int index;
}
