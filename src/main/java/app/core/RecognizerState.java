/*
 * The composer's dictation: one platform speech recognizer at a time, the text the dictation
 * extends (baseText), how long the result may grow (maxLength) and where the result goes
 * (onResult). uiState publishes the status and the partial text; dictation and state are the
 * names the screens read the same state under.
 */
package app.core;

import android.content.Context;
import android.speech.SpeechRecognizer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecognizerState {
    public final Context context;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new DictationUiState(SpeechStatus.IDLE, ""));
    public final StateHolder3 state = new StateHolder3(uiState);
    public final RecognizerState dictation = this;
    public SpeechRecognizer recognizer;
    public String baseText = "";
    public int maxLength = 4096;
    public Object onResult;

    public RecognizerState(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        return (Boolean) SpeechRecognizerAvailability.AVAILABILITY.transform(context);
    }

    public boolean isReady() {
        return isAvailable();
    }

    // Asked for while not ready: there is no recognizer to start, so the composer shows it as
    // unavailable.
    public void start() {
        if (!isAvailable()) {
            markUnavailable();
        }
    }

    // Ends listening; the recognizer still delivers what it heard through the listener.
    public void stop() {
        SpeechRecognizer current = recognizer;
        if (current != null) {
            current.stopListening();
        } else {
            uiState.setValue(new DictationUiState(SpeechStatus.IDLE, ""));
        }
    }

    public void stopListening() {
        stop();
    }

    public void release() {
        SpeechRecognizer current = recognizer;
        recognizer = null;
        if (current != null) {
            current.destroy();
        }
    }

    public void markUnavailable() {
        release();
        uiState.setValue(new DictationUiState(SpeechStatus.UNAVAILABLE, ""));
    }

    // The base text and the dictated text joined by a space, cut to maxLength.
    void deliver(String heard) {
        String text = baseText.isEmpty() || heard.isEmpty() ? baseText + heard : baseText + " " + heard;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        release();
        uiState.setValue(new DictationUiState(SpeechStatus.IDLE, ""));
        if (onResult instanceof Transform) {
            ((Transform) onResult).transform(text);
        }
    }
}
