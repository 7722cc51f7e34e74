/*
 * Limits for one HTTP exchange of the transport: the largest response body it reads.
 */
package app.core;

public final class TransportConfig {
    public final long maxBodySize;

    public TransportConfig(long maxBodySize) {
        this.maxBodySize = maxBodySize;
    }
}
