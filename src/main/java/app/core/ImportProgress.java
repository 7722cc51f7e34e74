/*
 * How many bytes of an import have been read so far.
 */
package app.core;

public final class ImportProgress {
    public final java.util.concurrent.atomic.AtomicLong bytesRead = new java.util.concurrent.atomic.AtomicLong();
}
