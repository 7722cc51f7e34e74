/*
 * The avatar panel's (AvatarScreen) composable labels and its modifier materializing: the header's
 * close button and the words on its refresh, discard, pick, random and quote buttons and its
 * appearance field, each read from a string resource when drawn.
 */
package app.core;

import com.torderel.app.R;

public final class UiHelpers {
    public static final ContentBlock closeIcon = label(-1414557090, R.string.action_close);
    public static final ContentBlock refreshLabel = label(-1414557089, R.string.action_refresh);
    public static final ContentBlock discardLabel = label(-1414557088, R.string.avatar_discard);
    public static final ContentBlock pickLabel = label(-1414557087, R.string.avatar_pick);
    public static final ContentBlock randomLabel = label(-1414557086, R.string.avatar_random);
    public static final ContentBlock appearanceLabel = label(-1414557085, R.string.avatar_appearance);
    public static final ContentBlock quoteLabel = label(-1414557084, R.string.avatar_quote);

    private UiHelpers() {
    }

    public static Modifier materialize(Composer composer, z72 modifier) {
        return ComposeUi.materialize(composer, modifier);
    }

    private static ContentBlock label(int key, int labelRes) {
        return new ContentBlock(key, new ScreenKit.ResourceLabel(labelRes), false);
    }
}
