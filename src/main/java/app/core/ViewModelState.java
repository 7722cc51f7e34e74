/*
 * Bundles the state of one view model: the configuration, settings and host passed in, a gateway
 * client seeded with empty text, a set of observable flags made through
 * ChatUtils.createMutableState, three KeyboardCallback handlers that point back to this object,
 * and start and end text ranges. Each getter casts the current value of its state, so a state must
 * only ever hold the type its getter expects. Every flag starts false except readyState, which
 * starts true, and phaseState starts at Phase.None.
 */
package app.core;

public final class ViewModelState {
    public CachedSourceHolder config;
    public final RecomposeScope settings;
    public final KeyboardController stateHolder;
    public final GatewayClient gatewayClient;
    public final ParcelableMutableState enabledState;
    public final ParcelableMutableState progressState;
    public final ParcelableMutableState measureState;
    public final ParcelableMutableState phaseState;
    public final ParcelableMutableState loadingState;
    public final ParcelableMutableState visibleState;
    public final ParcelableMutableState pendingState;
    public final ParcelableMutableState lockedState;
    public boolean initialized;
    public final ParcelableMutableState readyState;
    public final KeyboardActionRunner gestureDetector;
    public final ParcelableMutableState draggingState;
    public final ParcelableMutableState scrollingState;
    public Transform callback;
    public final KeyboardCallback firstHandler;
    public final KeyboardCallback secondHandler;
    public final KeyboardCallback thirdHandler;
    public final Size animatable;
    public long lastTimestamp;
    public final ParcelableMutableState startOffset;
    public final ParcelableMutableState endOffset;
    public NodeCoordinates session;
    public DensityScale context;
    public InputSession scope;

    public ViewModelState(CachedSourceHolder config, RecomposeScope settings, KeyboardController stateHolder) {
        this.config = config;
        this.settings = settings;
        this.stateHolder = stateHolder;
        // The gateway client's first and second values are built from the same empty text and zero
        // range, so both start with matching content and selection.
        GatewayClient gatewayClient = new GatewayClient(14);
        DensityScale emptyText = new DensityScale("");
        long emptyRange = TextRange.ZERO;
        TextFieldValue textFieldValue = new TextFieldValue(emptyText, emptyRange, null);
        gatewayClient.first = textFieldValue;
        gatewayClient.second = new LayoutItem(emptyText, textFieldValue.selection);
        this.gatewayClient = gatewayClient;
        enabledState = ChatUtils.createMutableState(Boolean.FALSE);
        progressState = ChatUtils.createMutableState(new Dp(0.0f));
        measureState = ChatUtils.createMutableState(null);
        phaseState = ChatUtils.createMutableState(Phase.None);
        loadingState = ChatUtils.createMutableState(Boolean.FALSE);
        visibleState = ChatUtils.createMutableState(Boolean.FALSE);
        pendingState = ChatUtils.createMutableState(Boolean.FALSE);
        lockedState = ChatUtils.createMutableState(Boolean.FALSE);
        initialized = true;
        readyState = ChatUtils.createMutableState(Boolean.TRUE);
        this.gestureDetector = new KeyboardActionRunner(stateHolder);
        draggingState = ChatUtils.createMutableState(Boolean.FALSE);
        scrollingState = ChatUtils.createMutableState(Boolean.FALSE);
        this.callback = input -> UnitValue.INSTANCE;
        // Each handler receives this partly built object; fields assigned after these lines, such
        // as animatable and the offsets, are still null if a handler reads them during
        // construction.
        this.firstHandler = new KeyboardCallback(this, 1);
        this.secondHandler = new KeyboardCallback(this, 2);
        this.thirdHandler = new KeyboardCallback(this, 3);
        this.animatable = new Size();
        this.lastTimestamp = Constants2.DEFAULT_DURATION;
        startOffset = ChatUtils.createMutableState(new TextRange(emptyRange));
        endOffset = ChatUtils.createMutableState(new TextRange(emptyRange));
    }

    public final Phase getPhase() {
        return (Phase) phaseState.getValue();
    }

    public final boolean isEnabled() {
        return (Boolean) enabledState.getValue();
    }

    /**
     * A stored session that is no longer active is treated as absent, so callers get either null
     * or a session that was active at the time of this check.
     */
    public final NodeCoordinates getActiveSession() {
        NodeCoordinates activeSession = session;
        return (activeSession == null || !activeSession.isActive()) ? null : activeSession;
    }

    public final Measure getMeasure() {
        return (Measure) measureState.getValue();
    }

    /**
     * Each call wraps the packed long in a new TextRange and stores it in the state.
     */
    public final void setEndOffset(long j) {
        endOffset.setValue(new TextRange(j));
    }

    public final void setStartOffset(long j) {
        startOffset.setValue(new TextRange(j));
    }
}
