/*
 * The download state of a deliverable whose bytes are being fetched.
 */
package app.core;

public final class DownloadInProgress implements DownloadState {
    public static final DownloadInProgress INSTANCE = new DownloadInProgress();

    private DownloadInProgress() {
    }
}
