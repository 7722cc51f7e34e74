/*
 * Compose UI's AwaitPointerEventScope under the name a selection gesture's frame
 * (ContinuationStateMachine) keeps it by; the pointer input node's event scope (PendingInput) is
 * one.
 */
package app.core;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public interface Receiver extends AwaitPointerEventScope {
}
