/*
 * What a transfer reports once its file is ready (ReadyHandle).
 */
package app.core;

public interface ReadyInfo extends DownloadState {
}
