/*
 * Stands in for a renamed holder of coroutine intrinsics (creating and intercepting a coroutine,
 * the arity check before a cast to a suspend function type) and of Bouncy Castle's array hashes.
 * Each hands on to the library that does the work.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import org.bouncycastle.util.Arrays;

public final class CoroutineUtils {
    // The keep-running button's content (it cancels the stop); see WordLabels.
    public static final ContentBlock STOP_ICON = WordLabels.CANCEL;
    // The new task screen's open button's content; see WordLabels.
    public static final ContentBlock Default = WordLabels.OPEN_TASK;
    // A conversation footer's button contents; see WordLabels.
    public static final ContentBlock showDecisionContent = WordLabels.SHOW_DECISION;
    public static final ContentBlock newMessagesContent = WordLabels.NEW_MESSAGES;

    private CoroutineUtils() {
    }

    /** Compose foundation's Image: a box of the modifier's size with the painter drawn into it. */
    public static void image(ImagePainter painter, z72 modifier, String contentDescription, Object alignment, float alpha,
            Composer composer, int changed, int defaults) {
        kotlin.jvm.functions.Function1<Object, Object> paint = scope -> {
            DrawScope s = (DrawScope) scope;
            painter.draw(s.canvas, s.getWidth(), s.getHeight(), s.getLayoutDirection() == LayoutDirection.Rtl);
            return kotlin.Unit.INSTANCE;
        };
        ScreenKit.column(composer, (modifier == null ? EmptyModifier.INSTANCE : modifier).then(new DrawElement(paint, DrawElement.BEHIND)), 0f, () -> { });
    }

    /**
     * The owner's data sync selects the owner on the app's key-value store as on the drafts and
     * the source loader: the store caches nothing per owner (its keys name the owner), so what is
     * left to do is commit the writes made for the previous owner.
     */
    public static void applyOwner(LogStore store, String ownerId) {
        store.flush();
    }

    /** The continuation wrapped by its context's interceptor (dispatcher), if any. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation awaitResult(Continuation continuation) {
        return intercepted(continuation);
    }

    /** A coroutine that runs block on receiver and completes completion; not yet started. */
    public static Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** Throws ClassCastException unless function is a function of the given arity. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static int hashLongs(long[] values, int length) {
        return Arrays.hashCode(values, 0, length);
    }

    /** Text for a notification body: control characters become spaces, ends trimmed. */
    public static String sanitize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(Character.isISOControl(c) ? ' ' : c);
        }
        return out.toString().trim();
    }

    // Compose UI's DragAndDropNode.contains: whether an Offset in the root lies within the node's
    // layout node.
    public static boolean containsPosition(ModifierNode node, long position) {
        LayoutNode layoutNode = node.requireLayoutNode();
        long topLeft = layoutNode.positionInRoot();
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int left = IntPacking.high(topLeft);
        int top = IntPacking.low(topLeft);
        return x >= left && x <= left + layoutNode.getWidth() && y >= top && y <= top + layoutNode.getHeight();
    }

    // Compose foundation's awaitEachGesture on a pointer input scope (GestureLoops).
    public static Object runWith(NamedTypeMarker scope, Function2 block, Continuation continuation) {
        return GestureLoops.awaitEachGesture(scope, block, continuation);
    }
}
