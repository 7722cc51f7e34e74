/*
 * Something laid out with a packed integer size (width high, height low); RequestHook 17 wraps
 * it in PackedInts.
 */
package app.core;

public interface CoordinateSource {
    long getSize();
}
