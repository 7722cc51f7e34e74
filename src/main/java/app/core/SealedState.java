/*
 * The result of loading an attachment: LoadedState, TooLargeState or FailedStatus.
 */
package app.core;

public interface SealedState {
}
