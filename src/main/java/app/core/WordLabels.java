/*
 * The contents of the app's small buttons and titles that show one word or one icon: cancel, edit,
 * open, voice input, retry, the host switcher's and the new persona dialog's titles as words, add
 * and confirm as icons. The holders under whose names the screens read them (JsonFieldReader, ColorUtils,
 * CoroutineUtils, AppSupport ...) hand on to these.
 */
package app.core;

import com.torderel.app.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WordLabels {
    private WordLabels() {
    }

    public static final ContentBlock CANCEL = new ContentBlock(-1414557268, new ScreenKit.ResourceLabel(R.string.action_cancel), false);
    public static final ContentBlock EDIT = new ContentBlock(-1414557260, new ScreenKit.ResourceLabel(R.string.action_edit), false);
    public static final ContentBlock OPEN = new ContentBlock(-1414557261, new ScreenKit.ResourceLabel(R.string.action_open), false);
    public static final ContentBlock OPEN_TASK = new ContentBlock(-1414557265, new ScreenKit.ResourceLabel(R.string.newtask_open), false);
    // A conversation footer's buttons (ConversationFooter).
    public static final ContentBlock SHOW_DECISION = new ContentBlock(-1414557266, new ScreenKit.ResourceLabel(R.string.conversation_show_decision), false);
    public static final ContentBlock NEW_MESSAGES = new ContentBlock(-1414557267, new ScreenKit.ResourceLabel(R.string.conversation_new_messages), false);
    public static final ContentBlock SWITCH_HOST = new ContentBlock(-1414557262, new ScreenKit.ResourceLabel(R.string.home_host_sheet_title), false);
    public static final ContentBlock NEW_PERSONA = new ContentBlock(-1414557265, new ScreenKit.ResourceLabel(R.string.ai_bot_persona_new), false);
    public static final ContentBlock VOICE_INPUT = new ContentBlock(-1414557266, new ScreenKit.ResourceLabel(R.string.ai_voice_input), false);
    public static final ContentBlock RETRY = new ContentBlock(-1414557267, new ScreenKit.ResourceLabel(R.string.ai_retry), false);
    public static final ContentBlock ADD = new ContentBlock(-1414557263, new IconLabel(AppIcons.PLUS), false);
    public static final ContentBlock CHECK = new ContentBlock(-1414557264, new IconLabel(AppIcons.CHECK), false);

    /** An icon as a button's whole content, in the button's content colour. */
    static final class IconLabel implements Function2, Function3 {
        final Lazy icon;

        IconLabel(Lazy icon) {
            this.icon = icon;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            IconView.icon((ImageVector) icon.getValue(), null, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 20.0f), Colors.UNSPECIFIED, (Composer) composer, 48, 0);
            return UnitValue.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }
}
