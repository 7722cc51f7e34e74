/*
 * Stand-in for Compose foundation's KeyboardActionRunner as the legacy text field state
 * (ViewModelState.gestureDetector) holds it: runs the default action of an IME action, of which
 * Done hides the keyboard. Nothing hands the field's keyboard actions or focus manager in, so the
 * other actions (Next and Previous move focus) do nothing here.
 */
package app.core;

public final class KeyboardActionRunner {
    private static final int IME_ACTION_DONE = 7;

    public final KeyboardController keyboardController;

    public KeyboardActionRunner(KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }

    public void runAction(int imeAction) {
        if (imeAction == IME_ACTION_DONE && keyboardController != null) {
            keyboardController.hide();
        }
    }
}
