/*
 * Reads from source while holding the next two bytes in firstByte and secondByte, so every byte
 * handed out is two positions behind the source. While headerPending is set, a pair of zero bytes
 * in that lookahead ends the stream. At that point eofReached is set, finishHeader runs, and the
 * two zeros are never returned. A source that runs out before that point raises EOFException
 * instead of returning -1. The constructor primes the lookahead, so at least two bytes must be
 * available.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ZeroHeaderInputStream extends HeaderInputStream {

    public final boolean isEndOfStream() {
        // The zero-pair check fires only once; after eofReached is set, the stored flag is
        // returned as is.
        if (!eofReached && headerPending && firstByte == 0 && secondByte == 0) {
            eofReached = true;
            finishHeader();
        }
        return eofReached;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        // The bulk path is taken only after the header phase and for requests of at least three
        // bytes, and it does not look for the zero pair. Shorter requests, and all requests while
        // headerPending is set, go to the superclass.
        if (!headerPending && i2 >= 3) {
            if (eofReached) {
                return -1;
            }
            // Source data goes two slots in, and the held pair fills the first two slots. Two
            // fresh bytes are then read to refill the lookahead, and a source end at either point
            // throws EOFException.
            read = source.read(bArr, i + 2, i2 - 2);
            if (read >= 0) {
                bArr[i] = (byte)firstByte;
                bArr[i + 1] = (byte)secondByte;
                firstByte = source.read();
                int read2 = source.read();
                secondByte = read2;
                if (read2 >= 0) {
                    return read + 2;
                }
                throw new EOFException();
            }
            throw new EOFException();
        }
        return super.read(bArr, i, i2);
    }

    @Override
    public final int read() throws IOException {
        // Example: source 0x41 0x42 0x00 0x00 with headerPending set. The constructor holds 0x41
        // and 0x42. The first read returns 0x41 and holds 0x42, 0x00; the second returns 0x42 and
        // holds 0x00, 0x00. The third read finds the zero pair and returns -1.
        if (isEndOfStream()) {
            return -1;
        }
        int read = source.read();
        if (read >= 0) {
            int bufByte0 = firstByte;
            firstByte = secondByte;
            secondByte = read;
            return bufByte0;
        }
        throw new EOFException();
    }

    public ZeroHeaderInputStream(InputStream inputStream, int bufSize) throws IOException {
        super(inputStream, bufSize);
        // Primes the lookahead. A missing second byte throws EOFException, and an immediate zero
        // pair marks the end of the stream at once.
        firstByte = inputStream.read();
        int read = inputStream.read();
        this.secondByte = read;
        if (read < 0) {
            throw new EOFException();
        } else {
            isEndOfStream();
        }
    }

    /**
     * Set once the zero pair is seen; single-byte reads return -1 from then on.
     */
    public boolean eofReached = false;
    public int firstByte;
    public boolean headerPending = true;
    public int secondByte;
}
