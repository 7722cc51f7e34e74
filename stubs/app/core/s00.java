/*
 * Stands in for kotlinx.coroutines' BufferOverflow under the letter name its callers use: the
 * library's own constants.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

public final class s00 {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;

    private s00() {
    }
}
