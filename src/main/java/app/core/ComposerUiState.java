/*
 * What the composer bar shows about the conversation: whether a reply is being produced, during
 * which the field and the attach button take no input.
 */
package app.core;

public final class ComposerUiState {
    public final boolean busy;

    public ComposerUiState(boolean busy) {
        this.busy = busy;
    }
}
