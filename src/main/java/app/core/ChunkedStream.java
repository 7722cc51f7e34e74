/*
 * A Sequence that can also return a take() sequence or fixed-size chunks.
 */
package app.core;

import kotlin.sequences.Sequence;

public interface ChunkedStream extends Sequence {

    Sequence take();

    Sequence chunk(int size);
}
