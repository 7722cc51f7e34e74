/*
 * Draws one chat entry as an item of a lazily built list. invoke receives the item scope, the list
 * position, the composer and the caller's changed flags. It maps the position through itemIds to a
 * message, then emits a column holding a card with the entry, an optional trace summary row, the
 * entry text as markdown, a status label and an action row. Every field is captured once at
 * construction. Each callback handed to the action row is kept in the composer's remembered slots
 * and rebuilt only when the inputs it captures are reported as changed.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class AiTraceItem implements Function4 {
    /**
     * Maps list positions to indexes into messages, so the displayed order can differ from the
     * stored order.
     */
    public final List itemIds;
    public final List messages;
    /**
     * When true, the last entry shows the chat's live trace steps, and the retry and edit flags in
     * the action row are off.
     */
    public final boolean showTrace;
    public final ChatMessage chat;
    public final ThemeColors theme;
    public final Listener2 onRetry;
    public final TextSpeaker onAction;
    public final MutableState actionState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState scrollState;
    /**
     * Its value is compared with this entry's "mode:index" key to set the fifth flag passed to the
     * action row.
     */
    public final ValueState currentKeyState;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;

    public AiTraceItem(List itemIds, List messages, boolean showTrace, ChatMessage chat, ThemeColors theme, Listener2 onRetry, TextSpeaker onAction, MutableState actionState, MutableState stateA, MutableState stateB, MutableState scrollState, ValueState currentKeyState, MutableState stateC, MutableState stateD, MutableState stateE) {
        this.itemIds = itemIds;
        this.messages = messages;
        this.showTrace = showTrace;
        this.chat = chat;
        this.theme = theme;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.actionState = actionState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scrollState = scrollState;
        this.currentKeyState = currentKeyState;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ColumnScopeHolder item = (ColumnScopeHolder) obj;
        int index = ((Number) obj2).intValue();
        UiComposer c = (UiComposer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Bits 1 and 2 (mask 6) describe the item scope; when the caller set neither, the composer
        // is asked and 4 (changed) or 2 (same) is merged in. Bits 16 and 32 (mask 48) do the same
        // for the index.
        if ((changedFlags & 6) == 0) {
            dirty = (c.changed(item) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= c.changedInt(index) ? 32 : 16;
        }
        // 147 is 128+16+2+1, and 146 is 128+16+2. The result equals 146 only when the item and
        // index are both unchanged, the caller set bit 128 and bit 0 is clear; only then may the
        // composer skip to the group end.
        if (c.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Throws if index is outside itemIds, or if the mapped value is outside messages.
            int messageIndex = ((Number) this.itemIds.get(index)).intValue();
            c.startReplaceGroup(-2079191537);
            List messageList = this.messages;
            ChatEntry chatEntry = (ChatEntry) messageList.get(messageIndex);
            int isLast;
            // Example: with 5 messages, messageIndex 4 is the last one and isLast is 1; every
            // other index gives 0.
            if (messageIndex == messageList.size() - 1) {
                isLast = 1;
            } else {
                isLast = 0;
            }
            boolean traceVisible = this.showTrace;
            ChatMessage chatMessage = this.chat;
            // The last entry shows the live trace of the chat while it is visible.
            BotTrace botTrace = isLast != 0 && traceVisible && !chatMessage.traceSteps.isEmpty()
                    ? new BotTrace(chatMessage.baseTrace().mode, chatMessage.baseTrace().grantInfo, chatMessage.traceSteps, EmptyItems.INSTANCE)
                    : chatEntry.trace;
            // Children of the column are spaced 10 units apart and aligned to the start.
            Column columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10.0F, new AlignLambda(1, (byte) 0)), Alignments.START, c, 6);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            ComposeContext locals = c.currentLocals();
            BaseModifier modifierRoot = BaseModifier.INSTANCE;
            Modifier2 columnModifier = ComposeUi.materialize(c, modifierRoot);
            ComposeNodesHolder.Companion.getClass();
            ComposeApplier constructor = NodeSetters.CONSTRUCTOR;
            // Nodes are created only while the composer is inserting; on recomposition the
            // existing node is reused, and the measure policy, locals, key hash and modifier are
            // then set on it in this order.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeHelper.set(columnPolicy, c, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeHelper.set(locals, c, setLocals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the composer's
            // remembered value, so an unchanged hash costs no update.
            if (c.inserting || !Equality.areEqual(c.rememberedValue(), keyHash)) {
                KeyHashHelper.applyKeyHash(keyHash, c, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeHelper.set(columnModifier, c, setModifier);
            // The card sits in a full-width box aligned to the top start.
            Modifier2 fillWidth = androidx.compose.foundation.layout.d.e(modifierRoot, 1.0F);
            LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false);
            int boxKeyHash = Long.hashCode(c.compoundKeyHash);
            ComposeContext boxLocals = c.currentLocals();
            Modifier2 boxModifier = ComposeUi.materialize(c, fillWidth);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeHelper.set(boxPolicy, c, setPolicy);
            ComposeHelper.set(boxLocals, c, setLocals);
            if (c.inserting || !Equality.areEqual(c.rememberedValue(), boxKeyHash)) {
                KeyHashHelper.applyKeyHash(boxKeyHash, c, boxKeyHash, setKeyHash);
            }
            ComposeHelper.set(boxModifier, c, setModifier);
            ThemeColors colors = this.theme;
            long j = colors.cardBackground;
            long j2 = colors.cardContent;
            // The card has a 20-unit rounded shape and theme card colours, and its body comes from
            // EntryCardContent with the entry and colours.
            RoundShape cardShape = RoundShapes.rounded(20.0F);
            SurfaceCard.render(androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.r(modifierRoot, 0.0F, 340.0F, 1),
                    24.0F, 0.0F, 0.0F, 0.0F, 14), cardShape, j, j2, 0.0F, 0.0F, null,
                    Assertions2.composableLambda(-335139602, new EntryCardContent(0, chatEntry, colors), c),
                    c, 12582918, 112);
            // Closes the box node; the column node stays open for the following children.
            c.endGroup(true);
            MutableState scroll = this.scrollState;
            EmptyValue empty = ValueHolder.EMPTY;
            if (botTrace != null) {
                List list = botTrace.events;
                List list2 = botTrace.steps;
                // The summary row appears only when the trace has steps or events. Its count is
                // the sum of both, e.g. 3 steps and 2 events show 5.
                if (!list2.isEmpty() || !list.isEmpty()) {
                    c.startReplaceGroup(-189382304);
                    int stepCount = list2.size();
                    int size = list.size() + stepCount;
                    Modifier2 m2 = AppHelpers.clip(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifierRoot, 1.0F),
                            48.0F, 0.0F, 2), RoundShapes.rounded(8.0F));
                    boolean h = c.changedInstance(botTrace);
                    Object P = c.rememberedValue();
                    // The toggle is rebuilt when the composer reports a different botTrace
                    // instance, or when the slot is still empty on first composition.
                    if (h || P == empty) {
                        P = new TraceToggle(botTrace, scroll, 0);
                        c.updateRememberedValue(P);
                    }
                    // The row is clickable through the remembered toggle, gets vertical padding of
                    // 6, and is tagged "ai.bot.trace".
                    Modifier2 rowModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.a.d(m2,
                            false, null, null, (Supplier2) P, 15), 0.0F, 6.0F, 1), "ai.bot.trace");
                    VerticalAlign verticalAlign = Alignments.CENTER_VERTICALLY;
                    RowPolicy rowPolicy = ComposeCache.rowPolicy(Alignment2.SPACE_BETWEEN, verticalAlign, c, 54);
                    int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                    ComposeContext P2 = c.currentLocals();
                    Modifier2 m3 = ComposeUi.materialize(c, rowModifier);
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    ComposeHelper.set(rowPolicy, c, setPolicy);
                    ComposeHelper.set(P2, c, setLocals);
                    if (c.inserting || !Equality.areEqual(c.rememberedValue(), rowKeyHash)) {
                        KeyHashHelper.applyKeyHash(rowKeyHash, c, rowKeyHash, setKeyHash);
                    }
                    ComposeHelper.set(m3, c, setModifier);
                    String s = ChatUtils.formatString(com.torderel.app.R.string.home_trace_summary, new Object[]{size}, c);
                    TypeStyle l2 = ((AppTheme) c.consume(StateFlowSelectorsKt.LOCAL_THEME)).labelStyle;
                    TextFieldInternals.drawText(s, null, colors.traceText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l2, c, 0, 0, 65530);
                    IconCache iconCache = AppIcons.cache;
                    VectorIcon icon3 = AppIcons.expandIcon();
                    long iconTint = colors.traceIcon;
                    IconView.draw(icon3, null, androidx.compose.foundation.layout.d.m(modifierRoot, 15.0F), iconTint, c, 432, 0);
                    // The first call closes the row node and the second closes the replace group
                    // around the row.
                    c.endGroup(true);
                    c.endGroup(false);
                } else {
                    // Both branches that draw no row use the same group key, so the composer sees
                    // the same slot layout whether botTrace is null or holds an empty trace.
                    c.startReplaceGroup(-187855275);
                    c.endGroup(false);
                }
            } else {
                c.startReplaceGroup(-187855275);
                c.endGroup(false);
            }
            String c3 = chatEntry.reply;
            TurnStatus d4 = chatEntry.status;
            // Empty text emits an empty group instead of rendering markdown.
            if (c3.length() > 0) {
                c.startReplaceGroup(-187687596);
                MarkdownRendererKt.renderMarkdown(c3, null, ((AppTheme) c.consume(StateFlowSelectorsKt.LOCAL_THEME)).bodyStyle, null, c, 0, 10);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(-187440619);
                c.endGroup(false);
            }
            // Picked by ordinal: 0 shows the streaming label, 1 shows nothing, 2 the stopped label
            // and 3 the failed label. Any other ordinal reaches the unreachable error. Reordering
            // TurnStatus changes this mapping.
            int ordinal = d4.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            c.startReplaceGroup(686694498);
                            c.endGroup(false);
                            Errors.throwUnreachable();
                            return null;
                        }
                        c.startReplaceGroup(-186949641);
                        String s2 = ChatUtils.getString(com.torderel.app.R.string.ai_failed, c);
                        TypeStyle k2 = ((AppTheme) c.consume(StateFlowSelectorsKt.LOCAL_THEME)).statusStyle;
                        TextFieldInternals.drawText(s2, null, colors.failedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, k2, c, 0, 0, 65530);
                        c.endGroup(false);
                    } else {
                        c.startReplaceGroup(-187255239);
                        String s3 = ChatUtils.getString(com.torderel.app.R.string.ai_stopped, c);
                        TypeStyle k3 = ((AppTheme) c.consume(StateFlowSelectorsKt.LOCAL_THEME)).statusStyle;
                        TextFieldInternals.drawText(s3, null, colors.stoppedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, k3, c, 0, 0, 65530);
                        c.endGroup(false);
                    }
                } else {
                    c.startReplaceGroup(686725809);
                    c.endGroup(false);
                }
            } else {
                c.startReplaceGroup(-186639114);
                String s4 = ChatUtils.getString(com.torderel.app.R.string.ai_streaming, c);
                TypeStyle k4 = ((AppTheme) c.consume(StateFlowSelectorsKt.LOCAL_THEME)).statusStyle;
                TextFieldInternals.drawText(s4, null, colors.streamingText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, k4, c, 0, 0, 65530);
                c.endGroup(false);
            }
            boolean isBlank = EncodingUtil.isBlank(c3);
            TurnStatus stopped = TurnStatus.STOPPED;
            TurnStatus failed = TurnStatus.FAILED;
            // The action row is skipped only for blank text, and then only if the entry is not
            // last or its status is neither FAILED nor STOPPED. A blank last entry that failed or
            // stopped still gets its row.
            if (isBlank && (isLast == 0 || !Equality.listOf(new TurnStatus[]{failed, stopped}).contains(d4))) {
                c.startReplaceGroup(-184302923);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(-186104798);
                // String concatenation renders a null chatMessage mode as "null", giving a key
                // such as "null:3".
                String str = (chatMessage != null ? chatMessage.mode : null) + ":" + messageIndex;
                // Retry is offered only on the last entry while the live trace is hidden. Edit
                // additionally needs non-null queryPrefs and a chat that is not pending.
                boolean canRetry = isLast != 0 && !traceVisible;
                boolean canEdit;
                if (isLast != 0 && !traceVisible && (chatMessage != null ? chatMessage.queryPrefs : null) != null && !chatMessage.pending) {
                    canEdit = true;
                } else {
                    canEdit = false;
                }
                // True only for the last entry when its status is FAILED or STOPPED.
                boolean z2 = isLast != 0 && Equality.listOf(new TurnStatus[]{failed, stopped}).contains(d4);
                boolean r = Equality.areEqual((String) this.currentKeyState.getValue(), str);
                List events;
                int eventCount;
                // Zero when there is no trace, so the action row gets a count in every case.
                if (botTrace != null && (events = botTrace.events) != null) {
                    eventCount = events.size();
                } else {
                    eventCount = 0;
                }
                Listener2 listener2 = this.onRetry;
                // The composer reads remembered slots in sequence, so these remember blocks must
                // keep their order. The non-short-circuit "|" makes every changed check run and
                // consume its slot.
                boolean h2 = c.changedInstance(listener2) | c.changedInstance(chatEntry);
                Object P3 = c.rememberedValue();
                if (h2 || P3 == empty) {
                    P3 = new PairAction(0, listener2, chatEntry);
                    c.updateRememberedValue(P3);
                }
                Supplier2 retryAction = (Supplier2) P3;
                TextSpeaker textSpeaker = this.onAction;
                boolean h3 = c.changedInstance(textSpeaker) | c.changed(str) | c.changedInstance(chatEntry);
                MutableState stateHolder = this.actionState;
                boolean f = h3 | c.changed(stateHolder);
                Object P4 = c.rememberedValue();
                if (f || P4 == empty) {
                    P4 = new QuadAction(textSpeaker, str, chatEntry, stateHolder);
                    c.updateRememberedValue(P4);
                }
                Supplier2 speakAction = (Supplier2) P4;
                MutableState firstState = this.stateA;
                boolean f1 = c.changed(firstState);
                MutableState secondState = this.stateB;
                boolean f2 = f1 | c.changed(secondState);
                Object P5 = c.rememberedValue();
                if (f2 || P5 == empty) {
                    P5 = new PairAction(1, firstState, secondState);
                    c.updateRememberedValue(P5);
                }
                Supplier2 stateAction = (Supplier2) P5;
                boolean h4 = c.changedInstance(botTrace);
                Object P6 = c.rememberedValue();
                if (h4 || P6 == empty) {
                    // Same toggle type as the summary row but with mode 1, held in its own slot.
                    P6 = new TraceToggle(botTrace, scroll, 1);
                    c.updateRememberedValue(P6);
                }
                Supplier2 traceAction = (Supplier2) P6;
                boolean h5 = c.changedInstance(chatMessage) | c.changedInstance(chatEntry);
                Object P7 = c.rememberedValue();
                if (h5 || P7 == empty) {
                    // Rebuilt only when chatMessage or chatEntry changes; stateC and stateD are
                    // captured but not compared.
                    P7 = new QuadAction(chatMessage, this.stateC, chatEntry, this.stateD);
                    c.updateRememberedValue(P7);
                }
                Supplier2 editAction = (Supplier2) P7;
                boolean h6 = c.changedInstance(chatMessage);
                Object P8 = c.rememberedValue();
                if (h6 || P8 == empty) {
                    P8 = new PairAction(2, chatMessage, this.stateE);
                    c.updateRememberedValue(P8);
                }
                AppHelpers.AiTurnActions(c3, canRetry, canEdit, z2, r, eventCount, retryAction, speakAction, stateAction, traceAction, editAction, (Supplier2) P8, c, 0);
                c.endGroup(false);
            }
            // Closes the column node and then the replace group opened before the message lookup.
            c.endGroup(true);
            c.endGroup(false);
        } else {
            // Nothing changed, so the composer keeps the previously emitted content for this item.
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
