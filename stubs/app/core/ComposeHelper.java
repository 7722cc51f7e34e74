/*
 * Helpers under one name. The runtime ones that screens call on a composer: Updater.set (apply a
 * setter to the node being set up when the value is new or changed, also under the name update)
 * and Saver. Also a view's parent, two floats packed in
 * a long (as Offset and Size keep them) and a packed size scaled, and OkHttp's media type parse.
 * The settings screens' rows: an action row, a section that expands, and the space between sections.
 */
package app.core;

import java.util.Objects;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static void set(Object value, Composer composer, Object setter) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // The screens call it where a new node takes its measure policy, locals and modifier.
    public static void update(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    public static void updateNode(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    public static void setNodeValue(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    public static void setNode(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    // A Saver from its save and restore functions.
    public static StateSaver saver(kotlin.jvm.functions.Function2 save, Transform restore) {
        return new StateSaver(save, restore);
    }

    public static void setProperty(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }
    public static android.view.ViewParent getParentOf(android.view.View view) {
        return view.getParent();
    }

    // x in the high 32 bits, y in the low ones.
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // A packed size times a packed scale factor, each dimension by its own.
    public static long scaleSize(long size, long scale) {
        float width = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scale >> 32));
        float height = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scale);
        return pack(width, height);
    }

    /**
     * touchSelectionFirstPress of Compose foundation's selection gestures, in the compiled form
     * that ContinuationStateMachine re-enters: a press that stays down for the long-press timeout
     * within the touch slop starts a selection where it stands (onDelay), each move drags it
     * (onDrag) until every pointer lifts (onConfirm, the up consumed), and a move that another
     * handler consumed, or the gesture's cancellation, cancels it (onCancel).
     */
    public static Object resume(Receiver scope, CancelHandler observer, PointerEvent downEvent, kotlin.coroutines.Continuation continuation) {
        ContinuationStateMachine frame;
        if (continuation instanceof ContinuationStateMachine && (((ContinuationStateMachine) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationStateMachine) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationStateMachine(continuation);
        }
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result = frame.resultValue;
        if (frame.labelBits == 0) {
            Results.throwOnFailure(result);
            frame.receiver = scope;
            frame.tail = observer;
        }
        try {
            if (frame.labelBits == 0) {
                PointerInputChange firstDown = (PointerInputChange) downEvent.changes.get(0);
                frame.node = firstDown;
                frame.labelBits = 1;
                result = SelectionGestureSteps.awaitLongPressOrCancellation(frame.receiver, firstDown.pointerId, frame);
                if (result == suspended) {
                    return result;
                }
            } else {
                Results.throwOnFailure(result);
            }
            if (frame.labelBits == 1) {
                PointerInputChange drag = (PointerInputChange) result;
                if (drag == null || !SelectionGestureSteps.isTolerable(frame.receiver, frame.node, drag)) {
                    return kotlin.Unit.INSTANCE;
                }
                CancelHandler dragObserver = frame.tail;
                dragObserver.onDelay(drag.position);
                frame.node = drag;
                frame.labelBits = 2;
                result = SelectionGestureSteps.drag(frame.receiver, drag.pointerId, change -> {
                    dragObserver.onDrag(SelectionGestureSteps.positionChange(change));
                    change.consume();
                    return kotlin.Unit.INSTANCE;
                }, frame);
                if (result == suspended) {
                    return result;
                }
            }
            if ((Boolean) result) {
                for (Object change : frame.receiver.getCurrentEvent().changes) {
                    PointerInputChange up = (PointerInputChange) change;
                    if (!up.isConsumed() && up.previousPressed && !up.pressed) {
                        up.consume();
                    }
                }
                frame.tail.onConfirm();
            } else {
                frame.tail.onCancel();
            }
            return kotlin.Unit.INSTANCE;
        } catch (java.util.concurrent.CancellationException e) {
            frame.tail.onCancel();
            throw e;
        }
    }

    public static okhttp3.MediaType parse(String mediaType) {
        return okhttp3.MediaType.parse(mediaType);
    }
    /** A tappable row with the label, tagged for lookups. */
    public static void actionRow(String label, String tag, Supplier2 onClick, Composer composer, int changed) {
        actionRow(label, tag, null, null, null, onClick, composer, changed, 0);
    }

    /** A tappable row with an icon before the label; the two unused slots take a subtitle and trailing content. */
    public static void actionRow(String label, String tag, ImageIcon icon, Object subtitle, Object trailing, Supplier2 onClick,
            Composer composer, int changed, int defaults) {
        ScreenKit.row(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            if (icon != null) {
                Icon2.Icon(icon, null, null, 0L, composer, 48, 12);
            }
            ScreenKit.button(composer, ScreenKit.PLAIN, label, true, tag, onClick);
        });
    }

    public static void settingsRow(String label, String tag, ImageIcon icon, Object subtitle, Object trailing, Supplier2 onClick,
            Composer composer, int changed, int defaults) {
        actionRow(label, tag, icon, subtitle, trailing, onClick, composer, changed, defaults);
    }

    /** A titled section whose content shows once opened, or always while a search is typed. */
    public static void expandableSection(String title, String tag, ImageIcon icon, String searchQuery, ContentBlock content,
            Composer composer, int changed) {
        ParcelableMutableState open = ScreenKit.state(composer, Boolean.FALSE);
        boolean searching = searchQuery != null && !searchQuery.isEmpty();
        ScreenKit.column(composer, ScreenKit.fillWidth(), 4.0f, () -> {
            actionRow(title, tag, icon, null, null, () -> {
                open.setValue(!Boolean.TRUE.equals(open.getValue()));
                return kotlin.Unit.INSTANCE;
            }, composer, 0, 0);
            if (searching || Boolean.TRUE.equals(open.getValue())) {
                content.invoke(composer, 0);
            }
        });
    }

    /** The space between two settings sections. */
    public static void sectionSpacer(int changed, Composer composer) {
        ScreenKit.column(composer, androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 16.0f), 0.0f, () -> {
        });
    }

    /** The settings' models section: each catalogue model's name, and where it runs beneath it. */
    public static void renderModelsCatalog(ModelList catalog, Composer composer, int changed) {
        for (Object item : catalog.models) {
            ModelEntry model = (ModelEntry) item;
            ScreenKit.text(composer, model.name, ScreenKit.BODY);
            ScreenKit.text(composer, model.source, ScreenKit.CAPTION);
        }
    }

    /**
     * Compose foundation's getCursorRectInScroller: the cursor at offset (through the field's
     * visual transformation) as the scroller sees it, 2 dp wide, mirrored in a right-to-left field
     * of the given width; the start of the field while no layout is known.
     */
    public static RectF2 getCursorRect(Layout2 scope, int offset, TransformedText text, ScopeHolder layout, boolean rtl, int width) {
        RectF2 cursor = layout != null ? layout.getCursorRect(text.offsetMapping.toIndex(offset)) : new RectF2(0f, 0f, 0f, 0f);
        float thickness = 2f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float left = rtl ? width - cursor.left - thickness : cursor.left;
        return new RectF2(left, cursor.top, left + thickness, cursor.bottom);
    }

    /** getCursorRect for the vertical scroll layout, whose edited text (item) maps offsets as they are. */
    public static RectF2 measureRect(Layout2 scope, int offset, LayoutItem item, ScopeHolder layout, boolean rtl, int width) {
        RectF2 cursor = layout != null ? layout.getCursorRect(offset) : new RectF2(0f, 0f, 0f, 0f);
        float thickness = 2f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float left = rtl ? width - cursor.left - thickness : cursor.left;
        return new RectF2(left, cursor.top, left + thickness, cursor.bottom);
    }

    // The observer of modifier nodes' reads: a changed read tells its node while it stays attached.
    private static SnapshotObserver nodeReads;
    private static final Transform READS_CHANGED = node -> {
        if (((ModifierNode) node).isAttached) {
            ((ObserverModifierNode) node).observeChanges();
        }
        return kotlin.Unit.INSTANCE;
    };

    /** ObserverModifierNode's observeReads: runs block noting its reads for node, which observeChanges is told of. */
    public static void observeChanges(ObserverModifierNode node, Object block) {
        if (nodeReads == null) {
            nodeReads = new SnapshotObserver();
            nodeReads.start();
        }
        nodeReads.observeReads(node, READS_CHANGED, block);
    }
}
