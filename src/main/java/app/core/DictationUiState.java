/*
 * Immutable value that pairs a SpeechStatus with partial text, providing value equality, hashing
 * and a readable string form.
 */
package app.core;

public final class DictationUiState {
    public final SpeechStatus status;
    public final String partialText;

    public DictationUiState(SpeechStatus status, String partialText) {
        // getClass rejects a null status or null text by throwing NullPointerException.
        status.getClass();
        partialText.getClass();
        this.status = status;
        this.partialText = partialText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DictationUiState)) {
            return false;
        }
        DictationUiState state = (DictationUiState) other;
        // status is compared by reference, while the text is compared through jq1.r.
        if (status != state.status) {
            return false;
        }
        if (!jq1.r(partialText, state.partialText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the status hash plus the text hash.
        int statusHash = status.hashCode() * 31;
        return partialText.hashCode() + statusHash;
    }

    @Override
    public final String toString() {
        return "DictationUiState(status=" + status + ", partialText=" + partialText + ")";
    }

    public DictationUiState(SpeechStatus status, int defaults) {
        // Bit 1 of defaults substitutes SpeechStatus.IDLE, and the text always starts empty. For
        // example, defaults 1 gives IDLE with "".
        this((defaults & 1) != 0 ? SpeechStatus.IDLE : status, "");
    }
}
