/*
 * Stream helpers: readChunks reads a stream in chunks of at most chunkSize bytes until it ends or
 * the handler stops it.
 */
package app.core;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** What takes each chunk: false stops the reading. */
    public interface Sink {
        boolean handle(byte[] chunk, int length);
    }

    public static void readChunks(java.io.InputStream input, int chunkSize, Sink handler) {
        byte[] buffer = new byte[chunkSize];
        try {
            while (true) {
                int filled = 0;
                int read;
                while (filled < chunkSize && (read = input.read(buffer, filled, chunkSize - filled)) >= 0) {
                    filled += read;
                }
                if (filled > 0 && !handler.handle(buffer, filled)) {
                    return;
                }
                if (filled < chunkSize) {
                    return;
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
