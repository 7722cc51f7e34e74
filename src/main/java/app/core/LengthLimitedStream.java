/*
 * Caps reads from a wrapped stream at a declared length. Each read lowers remaining, and finish is
 * called once it reaches zero, after which reads return -1. readRemaining fetches everything left
 * in one array. Ending early on the wrapped stream is passed to Require.checkRemaining with the
 * original and remaining counts.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedStream extends CountingStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int originalLength;
    public int remaining;

    public LengthLimitedStream(InputStream stream, int length, int origStreamLength) {
        super(stream, origStreamLength);
        // A negative length fails through Require.fail. A zero length calls finish at once, so the
        // stream starts out exhausted.
        if (length <= 0) {
            if (length < 0) {
                Require.fail("negative lengths not allowed");
                throw null;
            } else {
                this.finish();
            }
        }

        this.originalLength = length;
        this.remaining = length;
    }

    public final byte[] readRemaining() throws IOException {
        if (this.remaining == 0) {
            return EMPTY_BYTES;
        }
        // A remaining count at or above bufferSize is reported as corrupt: 10 remaining with a
        // bufferSize of 8 throws.
        if (this.remaining >= this.bufferSize) {
            throw new IOException("corrupted stream - out of bounds length found: " + this.remaining + " >= " + this.bufferSize);
        }
        byte[] ctx = new byte[this.remaining];
        int numBytes = AppUtils.readFully(this.stream, ctx, 0, ctx.length);
        this.remaining -= numBytes;
        // A short readFully leaves remaining above zero. Control then goes to
        // Require.checkRemaining, and null is returned if that call comes back.
        if (this.remaining == 0) {
            this.finish();
            return ctx;
        } else {
            Require.checkRemaining(this.originalLength, this.remaining);
            return null;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int status;
        if (this.remaining == 0) {
            status = -1;
        } else {
            // The requested length is capped at what remains, so 100 asked with 30 left reads at
            // most 30.
            len = Math.min(len, this.remaining);
            status = this.stream.read(b, off, len);
            // Hitting end of stream before the limit goes to checkRemaining. If that call returns,
            // read gives 0 rather than -1.
            if (status < 0) {
                Require.checkRemaining(this.originalLength, this.remaining);

                return 0;
            } else {
                this.remaining -= status;
                if (this.remaining == 0) {
                    this.finish();
                }

                return status;
            }

        }

        return status;
    }

    @Override
    public final int read() throws IOException {
        int retValue;
        if (this.remaining == 0) {
            retValue = -1;
        } else {
            retValue = this.stream.read();
            if (retValue >= 0) {
                --this.remaining;
                if (this.remaining == 0) {
                    this.finish();
                }

                return retValue;
            } else {
                Require.checkRemaining(this.originalLength, this.remaining);
                return 0;
            }
        }
        return retValue;
    }
}
