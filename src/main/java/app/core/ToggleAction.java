/*
 * The dictation button's click over the speech recognizer: kind 1 (the stop button) stops
 * listening and hands on what was heard; other kinds start listening.
 */
package app.core;

public class ToggleAction implements Supplier2 {
    public final RecognizerState recognizer;
    public final int kind;

    public ToggleAction(RecognizerState recognizer, int kind) {
        this.recognizer = recognizer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            recognizer.stop();
        } else {
            recognizer.start();
        }
        return UnitValue.INSTANCE;
    }
}
