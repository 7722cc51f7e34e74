/*
 * Builds the parsed value for a body segment only when it is requested, tagging it with the
 * segment's offset and length. A non-streamed body is read to its end into a byte-array source. A
 * streamed body uses its chunk list: a single chunk is passed on directly, and several are merged
 * first.
 */
package app.core;

import java.io.IOException;

public final class StreamedBodyFactory extends ByteSourceBase {
    public final boolean streamed;

    public StreamedBodyFactory(int offset, int length, boolean streamed, StreamParser byteBody) {
        super(offset, length, byteBody);
        this.streamed = streamed;
    }

    @Override
    public final Asn1Object loadObject() throws IOException {
        boolean isStreamed = this.streamed;
        StreamParser byteBody = this.body;
        int offset = this.offset;
        int length = this.length;
        if (!isStreamed) {
            byte[] bytes = ((LengthLimitedStream) ((CountingStream) byteBody.source)).readRemaining();
            return new BodyChunk(4, offset, length, new ByteArraySource(bytes), 2);
        }
        ChunkList chunkListChunks = byteBody.chunks();
        // With exactly one chunk, no merge copy is needed.
        if (chunkListChunks.size == 1) {
            return new BodyChunk(3, offset, length, chunkListChunks.get(0), 2);
        }
        return new BodyChunk(4, offset, length, ChunkMerger.merge(chunkListChunks), 2);
    }
}
