/*
 * A UI node that delegates magnifier behaviour to one MagnifierNode and forwards position events,
 * drawing and semantics to it. It also keeps a packed-size state and an animation holder started
 * at a position computed from its context, config and handler. Attaching the node restarts its
 * coroutine job.
 */
package app.core;

import android.os.Build;
import kotlinx.coroutines.Job;

public final class ScreenModel extends DelegatingNode implements LocalsConsumer, PositionAwareNode, DrawNode, SemanticsModifierNode {

    public final ParcelableMutableState uiState;
    public final DelayScheduler colorSet;
    public FieldState context;
    public FlowOwner config;
    public LayoutState handler;
    public boolean active;
    public Job job;
    public final MagnifierNode delegateComposer;

    public ScreenModel(final FieldState context, final FlowOwner config, final LayoutState handler, final boolean active) {
        this.context = context;
        this.config = config;
        this.handler = handler;
        this.active = active;
        this.uiState = ChatUtils.mutableStateOf(new PackedSize(0L));
        // The starting position is computed with the zero size stored just above, before any size
        // is set. colorSet starts from that position as an OffsetValue.
        final long position = SelectionMath.computePosition(this.context, this.config, this.handler, ((PackedSize) this.uiState.getValue()).packed);
        this.colorSet = new DelayScheduler(new OffsetValue(position), AnimationDefaults.vectorConverter, new OffsetValue(AnimationDefaults.MIN_THRESHOLD), 8);
        final MagnifierCallback sourceCenterCallback = new MagnifierCallback(this, 0);
        final MagnifierCallback magnifierCenterCallback = new MagnifierCallback(this, 1);
        final PropertyKey magnifierPositionKey = MagnifierConstants.MagnifierPositionKey;
        // Only API level 28 gets Alignment.api28MagnifierStyle; every other level uses
        // MagnifierFactory.INSTANCE.
        final MagnifierStyle style = (Build.VERSION.SDK_INT == 28) ? Alignment.api28MagnifierStyle : MagnifierFactory.INSTANCE;
        final MagnifierNode magnifier = new MagnifierNode(sourceCenterCallback, magnifierCenterCallback, style);
        // Registering the magnifier through delegate attaches it to this node. delegateComposer
        // keeps the same instance for the explicit forwarding below.
        this.delegate(magnifier);
        this.delegateComposer = magnifier;
    }

    @Override
    public void onAttach() {
        this.cancelJob();
    }

    /**
     * Cancels any job this method launched earlier, then always launches a new one in the node's
     * coroutine scope. Repeated calls therefore leave at most one such job running.
     */
    public final void cancelJob() {
        final Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        final PropertyKey magnifierPositionKey = MagnifierConstants.MagnifierPositionKey;
        this.job = Coroutines.launch(this.getCoroutineScope(), null, null, new SuspendActionLambda(this, null, 2), 3);
    }

    @Override
    public void onEvent(final HostEvent event) {
        this.delegateComposer.onEvent(event);
    }

    @Override
    public void drawContent(final ContentDrawScope scope) {
        // The node's own content is drawn first, so the magnifier's drawing lands on top of it.
        scope.drawContent();
        this.delegateComposer.drawContent(scope);
    }

    @Override
    public void applySemantics(final PropertyOwner receiver) {
        this.delegateComposer.applySemantics(receiver);
    }
}
