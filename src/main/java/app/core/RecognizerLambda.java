/*
 * The dictation's text button click (ToggleAction) under the name ItemBlock builds it by: kinds 0
 * and 2 start listening.
 */
package app.core;

public final class RecognizerLambda extends ToggleAction {
    public RecognizerLambda(RecognizerState recognizer, int kind) {
        super(recognizer, kind);
    }
}
