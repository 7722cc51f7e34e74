/*
 * Stands in for okio's ByteString under the name the bundled build gave it (BufferedSource's
 * peek and indexOf).
 */
package app.core;

public final class ByteSequence {
    public final okio.ByteString bytes;

    public ByteSequence(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
