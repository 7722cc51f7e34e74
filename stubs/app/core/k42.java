/*
 * Stand-in for Compose runtime effects under a shrunk name: N is LaunchedEffect(key, block), E is
 * DisposableEffect(key1, key2, effect); see Effects. P is LazyColumn (see LazyColumns). h, i, l, m,
 * n and o are the labels of the sign-in screen (email field, reset button, reset dialog title and
 * text, reopen and cancel).
 */
package app.core;

import com.torderel.app.R;
import kotlinx.coroutines.CoroutineScope;

public final class k42 {
    private k42() {
    }

    public static void N(Object key, Composer composer, sb1 block) {
        Effects.launched(composer, block, key);
    }

    /** rememberCoroutineScope: a scope of the composition's effect context, cancelled when it leaves. */
    public static CoroutineScope f0(Composer composer) {
        return Effects.rememberScope(composer);
    }

    /** LazyColumn: see LazyColumns; alignment, overscroll and fling are not applied there. */
    public static void P(int changed, int changed1, Object horizontalAlignment, Object overscroll, Object arrangement,
            Composer composer, Object flingBehavior, Object content, Object state, z72 modifier, DrawPadding contentPadding,
            boolean reverseLayout, boolean scrollEnabled) {
        LazyColumns.column(composer, modifier, contentPadding, reverseLayout, arrangement, scrollEnabled, content);
    }

    public static void E(Object key1, Object key2, ob1 effect, Composer composer) {
        Effects.disposable(composer, effect::h, key1, key2);
    }

    public static final ContentBlock h = label(-1414557251, R.string.signin_email_label);
    // The reset, reopen and cancel buttons' labels are the first commit's (ActionButtonContent2).
    public static final ContentBlock i = new ContentBlock(-1414557252, new ActionButtonContent2(23), false);
    public static final ContentBlock l = label(-1414557253, R.string.signin_reset);
    public static final ContentBlock m = label(-1414557254, R.string.signin_reset_message);
    public static final ContentBlock n = new ContentBlock(-1414557255, new ActionButtonContent2(18), false);
    public static final ContentBlock o = new ContentBlock(-1414557256, new ActionButtonContent2(19), false);

    private static ContentBlock label(int key, int labelRes) {
        return new ContentBlock(key, new ScreenKit.ResourceLabel(labelRes), false);
    }
}
