/*
 * The bodies of AppSupport's shared buttons, fields and labels: filled, outlined and plain buttons
 * labelled from string resources, a length-capped labelled field, and the label contents the
 * sign-in, account and reset buttons draw. AppSupport's members of the same names hand on to these.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function0;

public final class AppButtons {
    private AppButtons() {
    }

    /**
     * A filled button labelled with labelRes. Bit 2 of defaults leaves it enabled whatever enabled
     * says; bit 4 drops tag, which otherwise names the button for lookups.
     */
    public static void renderActionButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        ScreenKit.button(composer, ScreenKit.FILLED, ScreenKit.string(composer, labelRes),
                (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : tag, onClick);
    }

    public static void labeledButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        renderActionButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    /** An outlined button for an action that removes something. */
    public static void destructiveButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, labelRes),
                (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : tag, onClick);
    }

    /** A plain text button for a top bar action; bit 2 of defaults leaves it enabled. */
    public static void composeItem(int labelRes, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, labelRes),
                (defaults & 2) != 0 || enabled, null, onClick);
    }

    public static void renderSendButton(int labelRes, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        composeItem(labelRes, enabled, onClick, composer, changed, defaults);
    }

    /** An outlined button showing text itself, as list entries of names are. */
    public static void renderTextButton(String text, boolean enabled, Function0 onClick, Composer composer, int changed) {
        ScreenKit.button(composer, ScreenKit.OUTLINED, text, enabled, null, onClick);
    }

    /** A labelled single-line field that takes no more than maxLength characters, tagged with its label's name. */
    public static void renderIconButton(int labelRes, String value, int maxLength, Transform onValueChange, Composer composer, int changed) {
        String tag = ((android.content.res.Resources) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalResources)).getResourceEntryName(labelRes);
        ScreenKit.textField(composer, value, ScreenKit.string(composer, labelRes), true, tag, text -> {
            if (((String) text).length() <= maxLength) {
                onValueChange.transform(text);
            }
            return UnitValue.INSTANCE;
        });
    }

    // The first commit's labels (ActionButtonContent2) of the sign-in, account and reset buttons,
    // and the header of the privacy document.
    public static final ContentBlock LABEL_STYLE = firstCommitLabel(-1414557241, 21);
    public static final ContentBlock HINT_STYLE = firstCommitLabel(-1414557242, 22);
    public static final ContentBlock BODY_STYLE = firstCommitLabel(-1414557243, 17);
    public static final ContentBlock CAPTION_STYLE = firstCommitLabel(-1414557244, 20);
    public static final ContentBlock WARNING_STYLE = firstCommitLabel(-1414557245, 24);
    public static final ContentBlock MUTED_STYLE = firstCommitLabel(-1414557246, 25);
    public static final ContentBlock TITLE_STYLE = label(-1414557247, R.string.account_privacy_policy);

    private static ContentBlock firstCommitLabel(int key, int index) {
        return new ContentBlock(key, new ActionButtonContent2(index), false);
    }

    private static ContentBlock label(int key, int labelRes) {
        return new ContentBlock(key, new ScreenKit.ResourceLabel(labelRes), false);
    }
}
