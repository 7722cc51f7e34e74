/*
 * The download state of a deliverable that the remote side is still preparing.
 */
package app.core;

public final class DownloadPreparing implements DownloadState {
    public static final DownloadPreparing INSTANCE = new DownloadPreparing();

    private DownloadPreparing() {
    }
}
