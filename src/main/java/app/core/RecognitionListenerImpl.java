/*
 * Hands what the platform recognizer hears to its RecognizerState: partial results while
 * listening, the best final result when done, and a refused microphone or any other error as the
 * end of the dictation.
 */
package app.core;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public final class RecognitionListenerImpl implements RecognitionListener {
    private final RecognizerState state;

    public RecognitionListenerImpl(RecognizerState state) {
        this.state = state;
    }

    private static String best(Bundle results) {
        ArrayList<String> heard = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return heard == null || heard.isEmpty() ? "" : heard.get(0);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        state.uiState.setValue(new DictationUiState(SpeechStatus.LISTENING, best(partialResults)));
    }

    @Override
    public void onResults(Bundle results) {
        state.deliver(best(results));
    }

    @Override
    public void onError(int error) {
        state.release();
        state.uiState.setValue(new DictationUiState(error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS
                ? SpeechStatus.PERMISSION_DENIED : SpeechStatus.IDLE, ""));
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
