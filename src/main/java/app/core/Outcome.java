/*
 * Where a deliverable's download stands, as DesktopsState.downloads keeps it per field: saving
 * (SavingState) or failed (FailedResult).
 */
package app.core;

public interface Outcome extends DownloadState {
}
