/*
 * Stand-in for Compose runtime helpers under the letter name their callers use: b0 is
 * composableLambda (a remembered ComposableBlock for the body), b foundation's ClickableText, f a column of a content block, N
 * invokeOnCompletion on a timeout job, C the autofill hints of a content type. s, J, V and B are Bouncy Castle's
 * wNAF helpers (WNafUtil) that AppHelpers2's point multiplication calls by letter.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.WNafUtil;

public final class fz {
    private fz() {
    }

    /** RectangleShape (n). */
    public static final ShapeSource n = ShapeSource.RECTANGLE;

    /** The labels of the gateway screen's join field (f) and message field (g). */
    public static final ContentBlock f = new ContentBlock(-1414557301, new ScreenKit.ResourceLabel(com.torderel.app.R.string.gateway_join_label), false);
    public static final ContentBlock g = new ContentBlock(-1414557302, new ScreenKit.ResourceLabel(com.torderel.app.R.string.gateway_message_label), false);

    public static ContentBlock b0(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /**
     * ClickableText (b): the annotated text laid out as BasicText does, a tap handing onClick the
     * offset of the character under it. Its caller leaves softWrap, overflow and maxLines at their
     * defaults and so passes their zero values (false, 0, 0): those stand for wrapping, clipping
     * and no line limit.
     */
    public static void b(xm text, z72 modifier, kv3 style, boolean softWrap, int overflow, int maxLines,
            Object onTextLayout, ob1 onClick, Composer composer, int changed) {
        z72 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layouts.layout(composer, base.then(new TextElement(text, style, overflow == 0 ? 1 : overflow,
                softWrap || overflow == 0, maxLines <= 0 ? Integer.MAX_VALUE : maxLines, 1, onClick)), Layouts.EMPTY);
    }

    /** WNafUtil's default window-size cutoffs by scalar bit length. */
    public static final int[] s = {13, 41, 121, 337, 897, 2305};

    public static int J(int bits, int maxWidth, int[] cutoffs) {
        return WNafUtil.getWindowSize(bits, cutoffs, maxWidth);
    }

    public static g54 V(int width, l11 point) {
        return new g54(point.a, WNafUtil.precompute(point.point, width, true));
    }

    public static byte[] B(int width, BigInteger k) {
        return WNafUtil.generateWindowNaf(width, k);
    }

    /** Column (f): the content block run in a column scope, its children spaced as the arrangement asks. */
    public static void f(z72 modifier, Object arrangement, Object alignment, Object option3, int option4, int option5,
            Object content, Composer composer, int changed, int defaults) {
        float spacing = arrangement instanceof SpacedArrangement ? ((SpacedArrangement) arrangement).space : 0f;
        ScreenKit.column(composer, modifier, spacing,
                () -> ((kotlin.jvm.functions.Function3) content).invoke(LayoutScopes.INSTANCE, composer, 6));
    }

    /** invokeOnCompletion (N): handler runs once job completes. */
    public static void N(ScopeJob job, boolean onCancelling, kotlin.jvm.functions.Function1 handler) {
        job.invokeOnCompletion(cause -> {
            handler.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A content type's autofill hints (C). */
    public static String[] C(ti0 contentType) {
        return contentType.hints;
    }

    /** CoroutineScope(context) (d): a scope of the context, with a job of its own where it has none. */
    public static kotlinx.coroutines.CoroutineScope d(vl0 context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ContextViews.unwrap(context));
    }
}
