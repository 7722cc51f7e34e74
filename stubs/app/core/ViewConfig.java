/*
 * Stand-in for Compose UI's AndroidComposeView: the Android view that owns a layout node tree.
 * It measures, places and draws the root node, hosts the views of AndroidView nodes, routes touch
 * events to the pointer input entries under each pointer, key events and the keyboard's text to
 * the focused text field, and answers semantics queries (by test tag or text) for tests and
 * accessibility. Measuring, placing and drawing note the states they read (snapshotObserver), so a
 * later write to one of them lays out or draws the tree again.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewConfig extends ViewGroup implements NodeOwner {
    public final LayoutNode root;
    public final Density density;
    private final ArrayList hitPath = new ArrayList();
    private final HashMap lastPositions = new HashMap();
    public TextInputTarget focusedText;
    private Transform onViewTreeOwnersAvailable;
    private boolean measuring;
    public final SnapshotObserver snapshotObserver = new SnapshotObserver();
    /**
     * Compose's end-apply-changes listeners: calls (Supplier2) queued once each, run when the
     * composition's changes are in, which for this owner is before it measures.
     */
    public final ItemQueue pendingQueue = new ItemQueue();
    // The input mode (an InputKind: 1 touch, 2 keyboard) that the view tree's touch mode sets.
    public final MutableStateHolder inputState = StateFactory.create(new InputKind(isInTouchMode() ? 1 : 2));
    private final ViewTouchModeListener touchModeListener = new ViewTouchModeListener(this);
    private final Transform relayout = target -> {
        requestLayout();
        invalidate();
        return kotlin.Unit.INSTANCE;
    };
    private final Transform redraw = target -> {
        invalidate();
        return kotlin.Unit.INSTANCE;
    };
    public final Layout2 placementScope = new Layout2() {
        @Override
        public int getParentWidth() {
            return getWidth();
        }

        @Override
        public LayoutDirection getParentLayoutDirection() {
            return root.layoutDirection;
        }
    };

    // The last hover or mouse event and its time, which a posted DispatchTask 0 replays after a
    // relayout (Compose's simulated hover move).
    public MotionEvent pendingEvent;
    public long lastSource;

    public ViewConfig(Context context) {
        super(context);
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClipChildren(false);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = new DensityImpl(metrics.density, context.getResources().getConfiguration().fontScale);
        root = new LayoutNode();
        root.setDensity(density);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            root.setLayoutDirection(LayoutDirection.Rtl);
        }
        root.setMeasurePolicy(RootMeasurePolicy.INSTANCE);
        root.attach(this);
    }

    public View getView() {
        return this;
    }

    public boolean getShowLayoutBounds() {
        return false;
    }

    public SnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    public Layout2 getPlacementScope() {
        return placementScope;
    }

    @Override
    public Density getDensity() {
        return density;
    }

    /** Runs callback once this view is attached to a window, where the view tree owners are set. */
    public void setOnViewTreeOwnersAvailable(Transform callback) {
        if (isAttachedToWindow()) {
            callback.transform(this);
        } else {
            onViewTreeOwnersAvailable = callback;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        snapshotObserver.start();
        getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
        Transform callback = onViewTreeOwnersAvailable;
        onViewTreeOwnersAvailable = null;
        if (callback != null) {
            callback.transform(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        snapshotObserver.stop();
        getViewTreeObserver().removeOnTouchModeChangeListener(touchModeListener);
    }

    // NodeOwner

    @Override
    public void onAttach(LayoutNode node) {
        node.setDensity(density);
        if (node != root) {
            node.setLayoutDirection(root.layoutDirection);
        }
        if (node.interopView != null && node.interopView.getParent() == null) {
            addView(node.interopView);
        }
    }

    @Override
    public void onDetach(LayoutNode node) {
        if (node.interopView != null && node.interopView.getParent() == this) {
            removeView(node.interopView);
        }
        if (focusedText instanceof ModifierNode && ((ModifierNode) focusedText).layoutNode == node) {
            focusedText = null;
        }
    }

    @Override
    public void onRequestMeasure(LayoutNode node) {
        if (!measuring) {
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void onInvalidateDraw(LayoutNode node) {
        invalidate();
    }

    // Measuring, placing, drawing

    private static int[] range(int spec) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return new int[]{size, size};
            case MeasureSpec.AT_MOST:
                return new int[]{0, size};
            default:
                return new int[]{0, Constraints.INFINITY};
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] w = range(widthMeasureSpec);
        int[] h = range(heightMeasureSpec);
        while (!pendingQueue.isEmpty()) {
            ((Supplier2) pendingQueue.removeAt(0)).invoke();
        }
        measuring = true;
        try {
            snapshotObserver.observeReads(this, relayout, (Runnable) () -> root.outer.measure(Constraints.of(w[0], w[1], h[0], h[1])));
        } finally {
            measuring = false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutNode node = nodeOfView(root, child);
            int cw = node != null ? node.getWidth() : 0;
            int ch = node != null ? node.getHeight() : 0;
            child.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(root.getWidth(), root.getHeight());
    }

    private static LayoutNode nodeOfView(LayoutNode node, View view) {
        if (node.interopView == view) {
            return node;
        }
        for (Object child : node.children) {
            LayoutNode found = nodeOfView((LayoutNode) child, view);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = true;
        try {
            snapshotObserver.observeReads(root, relayout, (Runnable) () -> root.outer.placeAt(0L, 0f, null));
        } finally {
            measuring = false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutNode node = nodeOfView(root, child);
            if (node != null && node.isPlaced) {
                long pos = node.inner.positionInRoot();
                child.layout(IntPacking.high(pos), IntPacking.low(pos), IntPacking.high(pos) + child.getMeasuredWidth(), IntPacking.low(pos) + child.getMeasuredHeight());
            }
        }
    }

    /** Measures and places the tree again now, as a frame would. */
    public void layoutNow() {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        snapshotObserver.observeReads(this, redraw, (Runnable) () -> {
            root.draw(canvas);
            // The windows of dialogs and sheets over the whole tree, each from its parent's origin.
            for (Object w : windows()) {
                long origin = ((LayoutNode) w).parent.inner.positionInRoot();
                int save = canvas.save();
                canvas.translate(IntPacking.high(origin), IntPacking.low(origin));
                ((LayoutNode) w).draw(canvas);
                canvas.restoreToCount(save);
            }
        });
        super.dispatchDraw(canvas);
    }

    // Pointer input

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            hitPath.clear();
            lastPositions.clear();
            // The top window (a dialog's or sheet's) takes every touch while it is open.
            List windows = windows();
            LayoutNode top = windows.isEmpty() ? root : (LayoutNode) windows.get(windows.size() - 1);
            long origin = top.positionInRoot();
            top.outer.hitTest(event.getX() - IntPacking.high(origin), event.getY() - IntPacking.low(origin), hitPath);
            if (!hasFocus()) {
                requestFocus();
            }
        }
        int type;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = PointerEvent.PRESS;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                type = PointerEvent.RELEASE;
                break;
            case MotionEvent.ACTION_CANCEL:
                type = PointerEvent.CANCEL;
                break;
            default:
                type = PointerEvent.MOVE;
        }
        long now = event.getEventTime();
        ArrayList changes = new ArrayList();
        for (int i = 0; i < event.getPointerCount(); i++) {
            long id = event.getPointerId(i);
            boolean pressed = type != PointerEvent.CANCEL && !((type == PointerEvent.RELEASE) && i == event.getActionIndex());
            long position = IntPacking.packFloats(event.getX(i), event.getY(i));
            Long previous = (Long) lastPositions.get(id);
            boolean previousPressed = previous != null;
            long previousPosition = previous != null ? previous : position;
            changes.add(new PointerInputChange(id, now, position, pressed, event.getPressure(i), now, previousPosition, previousPressed, false, 1, 0L));
            if (pressed) {
                lastPositions.put(id, position);
            } else {
                lastPositions.remove(id);
            }
        }
        dispatchPointer(changes, type);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hitPath.clear();
        }
        return true;
    }

    /** Sends the changes to the hit entries, innermost first, in each entry's coordinates. */
    private void dispatchPointer(List changes, int type) {
        ArrayList path = new ArrayList(hitPath);
        for (int i = path.size() - 1; i >= 0; i--) {
            Object[] hit = (Object[]) path.get(i);
            PointerInputModifierNode target = (PointerInputModifierNode) hit[0];
            LayoutLayer layer = (LayoutLayer) hit[1];
            if (type == PointerEvent.CANCEL) {
                target.onCancelPointerInput();
                continue;
            }
            long origin = layer.positionInRoot();
            float ox = IntPacking.high(origin);
            float oy = IntPacking.low(origin);
            ArrayList local = new ArrayList(changes.size());
            for (Object o : changes) {
                PointerInputChange c = (PointerInputChange) o;
                PointerInputChange copy = new PointerInputChange(c.pointerId, c.uptimeMillis,
                        IntPacking.packFloats(IntPacking.highFloat(c.position) - ox, IntPacking.lowFloat(c.position) - oy), c.pressed, c.pressure,
                        c.previousUptimeMillis, IntPacking.packFloats(IntPacking.highFloat(c.previousPosition) - ox, IntPacking.lowFloat(c.previousPosition) - oy),
                        c.previousPressed, false, c.type, c.scrollDelta);
                copy.previous = c;
                local.add(copy);
            }
            target.onPointerEvent(new PointerEvent(local, type), IntPacking.pack(layer.width, layer.height));
        }
    }

    // Keys and text

    public void focusText(TextInputTarget target) {
        if (focusedText != target) {
            focusedText = target;
            LayoutNode focusedNode = focusedNode();
            for (Object n : allNodes()) {
                for (Object entry : ((LayoutNode) n).entries) {
                    if (entry instanceof FocusElement.Node) {
                        ((FocusElement.Node) entry).focusMoved(focusedNode);
                    }
                }
            }
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.restartInput(this);
                if (target != null) {
                    imm.showSoftInput(this, 0);
                }
            }
            invalidate();
        }
    }

    /** The layout node of the focused text field, or null. */
    private LayoutNode focusedNode() {
        return focusedText instanceof ModifierNode ? ((ModifierNode) focusedText).layoutNode : null;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return focusedText != null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final TextInputTarget target = focusedText;
        if (target == null) {
            return null;
        }
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | (target.isSingleLine() ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        outAttrs.imeOptions = target.getImeAction() | EditorInfo.IME_FLAG_NO_FULLSCREEN;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                target.commitText(text.toString());
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                target.deleteBefore(beforeLength);
                return true;
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                target.onImeAction(editorAction);
                return true;
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return ViewConfig.this.dispatchKeyEvent(event);
            }
        };
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        for (LayoutNode n = focusedNode(); n != null; n = n.parent) {
            for (Object entry : n.entries) {
                if (entry instanceof KeyInputElement.Node && ((KeyInputElement.Node) entry).onKeyEvent(event)) {
                    return true;
                }
            }
        }
        TextInputTarget target = focusedText;
        if (target != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                target.deleteBefore(1);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (target.isSingleLine()) {
                    target.onImeAction(target.getImeAction());
                } else {
                    target.commitText("\n");
                }
                return true;
            }
            int ch = event.getUnicodeChar();
            if (ch != 0) {
                target.commitText(String.valueOf((char) ch));
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * textInputSession, in compiled form: runs session (a suspend function of its session scope,
     * this view) until it is cancelled. It never returns normally.
     */
    public final Object dispatch(kotlin.jvm.functions.Function2 session, kotlin.coroutines.Continuation continuation) {
        SuspendingCallContinuation frame;
        if (continuation instanceof SuspendingCallContinuation
                && (((SuspendingCallContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingCallContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingCallContinuation(this, continuation);
        }
        Object result = frame.result;
        if (frame.state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.state = 1;
            result = session.invoke(this, frame);
            if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        kotlin.ResultKt.throwOnFailure(result);
        throw new kotlin.KotlinNothingValueException();
    }

    // Semantics queries

    /** Every placed node, depth first, in drawing order: the tree, then each window's. */
    public List allNodes() {
        ArrayList out = new ArrayList();
        walk(out, new ArrayList());
        return out;
    }

    /** The placed windows of dialogs and sheets, in drawing order (the top one last). */
    public List windows() {
        ArrayList windows = new ArrayList();
        walk(new ArrayList(), windows);
        return windows;
    }

    // Collects the tree's placed nodes into out and its windows into windows, then each window's.
    private void walk(List out, List windows) {
        collect(root, out, windows);
        for (int i = 0; i < windows.size(); i++) {
            collect((LayoutNode) windows.get(i), out, windows);
        }
    }

    private static void collect(LayoutNode node, List out, List windows) {
        out.add(node);
        for (Object child : node.children) {
            LayoutNode c = (LayoutNode) child;
            if (c.isPlaced) {
                if (c.isWindow()) {
                    windows.add(c);
                } else {
                    collect(c, out, windows);
                }
            }
        }
    }

    /** The placed nodes as lookups search them: the top window's first, as only it takes touches. */
    private List searchOrder() {
        List windows = windows();
        ArrayList out = new ArrayList();
        if (!windows.isEmpty()) {
            collect((LayoutNode) windows.get(windows.size() - 1), out, new ArrayList());
        }
        out.addAll(allNodes());
        return out;
    }

    public LayoutNode findByTag(String tag) {
        for (Object n : searchOrder()) {
            if (tag.equals(((LayoutNode) n).getSemantics().get(SemanticsConfiguration.TEST_TAG))) {
                return (LayoutNode) n;
            }
        }
        return null;
    }

    /** All text shown by placed nodes, in drawing order. */
    public List allText() {
        ArrayList out = new ArrayList();
        for (Object n : allNodes()) {
            out.addAll(((LayoutNode) n).getSemantics().getText());
        }
        return out;
    }

    /** The first placed node showing exactly this text, the top window's first, or null. */
    public LayoutNode findByText(String text) {
        for (Object n : searchOrder()) {
            if (((LayoutNode) n).getSemantics().getText().contains(text)) {
                return (LayoutNode) n;
            }
        }
        return null;
    }

    /** Sends a tap at the centre of the node, as a finger would. */
    public void tap(LayoutNode node) {
        long pos = node.positionInRoot();
        float x = IntPacking.high(pos) + node.getWidth() / 2f;
        float y = IntPacking.low(pos) + node.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
        dispatchTouchEvent(up);
        up.recycle();
    }

    /** Replays event as action at eventTime: a hover action as a generic motion, others as touch. */
    public void dispatchHover(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(),
                event.getMetaState());
        copy.setSource(event.getSource());
        try {
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER
                    || action == MotionEvent.ACTION_HOVER_EXIT) {
                dispatchGenericMotionEvent(copy);
            } else {
                dispatchTouchEvent(copy);
            }
        } finally {
            copy.recycle();
        }
    }
}
