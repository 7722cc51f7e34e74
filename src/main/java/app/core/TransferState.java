/*
 * The state of a file transfer from a remote desktop.
 */
package app.core;

public enum TransferState {
}
