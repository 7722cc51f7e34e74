/*
 * The bytes of a downloaded deliverable, as the download shelf saves them.
 */
package app.core;

public final class DownloadPayload {
    public final byte[] bytes;

    public DownloadPayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
