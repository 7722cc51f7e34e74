/*
 * Where one deliverable's download stands, as the deliverable row shows it: preparing,
 * downloading, ready (ReadyInfo) or an Outcome of the save (saving, failed).
 */
package app.core;

public interface DownloadState {
}
