/*
 * Why a deliverable's download failed, as FailedResult carries it. The order is the one the
 * deliverable row reads by ordinal: REMOTE defers to the server's ErrorCode, the others each
 * have their own message.
 */
package app.core;

public enum FailureCause {
    REMOTE,
    DOWNLOAD_FAILED,
    INTEGRITY,
    TRANSFER_FAILED,
    TRANSFER_PENDING,
    SAVE_CANCELLED,
    SAVE_FAILED
}
