/*
 * Stands in for a renamed piece of Kotlin's standard library: the comparator builders of
 * kotlin.comparisons (compareBy, compareValues).
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class OrderUtils {
    private OrderUtils() {
    }

    /** Compares by each selector in turn, as compareBy does. */
    public static SortingComparator of(Transform... selectors) {
        return new SortingComparator(0, selectors);
    }

    public static SortingComparator comparing(Transform first, Transform second) {
        return of(first, second);
    }

    /** Compares with each comparator in turn; the first non-zero result wins, as thenComparator chains do. */
    public static Comparator comparatorsOf(Comparator... comparators) {
        return (left, right) -> {
            for (Comparator comparator : comparators) {
                int n = comparator.compare(left, right);
                if (n != 0) {
                    return n;
                }
            }
            return 0;
        };
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    // Compose foundation's BorderStroke(width, color), which some callers reach here.
    public static BorderStroke border(float width, long color) {
        return new BorderStroke(width, new SolidBrush(color));
    }

    public static BorderStroke borderStroke(float width, long color) {
        return border(width, color);
    }

    public static BorderStroke createBorderStroke(float width, long color) {
        return border(width, color);
    }

    // kotlinx.coroutines' MutableSharedFlow(extraBufferCapacity, onBufferOverflow), no replay.
    public static mc3 createSharedFlow(int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return new mc3(SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow));
    }

    // Compose UI's requireCoordinator for a node that follows its placement: where the node's
    // layout stands.
    public static HostEvent sentinelFor(EventHandler handler, int kind) {
        return ((ModifierNode) handler).requireLayoutNode().outer;
    }

    // Compose's node walk: the last node queued, or null when the queue is missing or empty.
    public static ModifierNode popNext(CommandQueue queue) {
        if (queue == null || queue.isEmpty()) {
            return null;
        }
        return (ModifierNode) queue.removeAt(queue.size - 1);
    }

    // Compose UI's requireLayoutNode as the pointer input node reads its density through it.
    public static LayoutNode nodeOf(ModifierNode node) {
        return node.requireLayoutNode();
    }

    // Compose UI's requireOwner: the owner a node's layout node is attached to (a drag-and-drop
    // node reaches the drag manager through it).
    public static NodeOwner requireOwner(ModifierNode node) {
        return node.requireLayoutNode().owner;
    }

    // Compose UI's DragAndDropEvent.positionInRoot: where the platform drag event stands, as an Offset.
    public static long eventPosition(DragStartEvent event) {
        return IntPacking.packFloats(event.event.getX(), event.event.getY());
    }

    // The same, as the lazy list's beyond-bounds node reads its layout direction through it.
    public static LayoutNode requireLayoutNode(ModifierNode node) {
        return node.requireLayoutNode();
    }

    // Compose foundation's platform input session of a text field node (SuspendActionLambda kind
    // 1), which the first commit does not hold.
    public static Object startInputSession(InputSession session, Object textState, Object layoutState, InputOptions imeOptions,
            Object onImeAction, Object receiveContent, Object handwritingTrigger, ViewSettings viewSettings) {
        throw new UnsupportedOperationException("the text field node's input session is not in the first commit");
    }

    // The same session in the compiled form that its frame, CoroutineRestart, re-enters: it never
    // returns normally, so a resumed frame only rethrows what ended it.
    public static Object restart(InputSession session, Object textState, Object layoutState, InputOptions imeOptions,
            Object onImeAction, Object receiveContent, Object handwritingTrigger, ViewSettings viewSettings, kotlin.coroutines.Continuation continuation) {
        CoroutineRestart frame;
        if (continuation instanceof CoroutineRestart && (((CoroutineRestart) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineRestart) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineRestart(continuation);
        }
        if (frame.label != 0) {
            Results.throwOnFailure(frame.result);
            throw new kotlin.KotlinNothingValueException();
        }
        frame.label = 1;
        return startInputSession(session, textState, layoutState, imeOptions, onImeAction, receiveContent, handwritingTrigger, viewSettings);
    }

    // Compose UI's requireLayoutCoordinates as the drag node reads its place in the root.
    public static NodeCoordinates forSession(ModifierNode node) {
        return new NodeCoordinates(node.requireLayoutNode());
    }

    public static NodeCoordinates resolve(ModifierNode node) {
        return forSession(node);
    }

    /** Compose animation's Float.VectorConverter: a Float as a one-component AnimationVector. */
    public static final ObjectPair floatConverter = new ObjectPair(
            value -> new RoomSettings((Float) value), vector -> ((RoomSettings) vector).values[0]);

    /** The edit buffer's replace(start, end, text). */
    public static void replaceText(Editor editor, int start, int end, String text) {
        editor.replace(start, end, text);
    }
}
