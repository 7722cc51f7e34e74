/*
 * Button labels of the persona sheet: buttonStyleL is its reset button's.
 */
package app.core;

public final class ButtonLabels {
    public static final ContentBlock buttonStyleL = new ContentBlock(-1414557236,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_bot_persona_reset), false);

    private ButtonLabels() {
    }
}
