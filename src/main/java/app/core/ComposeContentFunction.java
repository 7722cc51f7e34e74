/*
 * Runs one of many two-argument callbacks, chosen by tag, over three captured objects kept in
 * payload, context and holder, which each branch casts to its own types. The composable branches
 * take a UiComposer and an int of change flags. They skip their group when the composer allows it,
 * and they cache click handlers through rememberedValue, so a handler is rebuilt only when one of
 * its inputs changes. Other branches emit account selection events, track drag and scroll deltas,
 * merge page entries into a document store, and parse relay frames into events that are pushed
 * into a channel. Every branch returns the unit value except the relay branch, which returns
 * whether its event was delivered.
 */
package app.core;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.text.Regex;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.LongRef;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.jvm.functions.Function2;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.json.JsonObject;

public final class ComposeContentFunction implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke. Constructors that take an int store that value here, while the
     * ChatMessage constructor always stores 1.
     */
    public final int tag;
    /**
     * Read as obj3 in invoke. Each branch casts it to a fixed type, so the object passed in must
     * match the type expected by the branch that tag selects.
     */
    public final Object payload;
    /**
     * Read as obj2 in invoke and cast per branch, just like payload.
     */
    public final Object context;
    /**
     * Read as obj in invoke and cast per branch. Several branches keep a MutableValue here.
     */
    public final Object holder;

    /**
     * Builds the tag 1 instance, which draws the new-AI toolbar button. The message goes to
     * context, the state to holder and the workspace to payload, matching the casts in that
     * branch.
     */
    public ComposeContentFunction(ChatMessage chatMessage, MutableValue mutableState, SyncManager workspaceUi) {
        this.tag = 1;
        this.context = chatMessage;
        this.holder = mutableState;
        this.payload = workspaceUi;
    }

    /**
     * The argument order differs from the field order: obj goes to payload, obj2 to context, the
     * state to holder, and i becomes the tag.
     */
    public ComposeContentFunction(MutableValue mutableState, Object obj, Object obj2, int i) {
        this.tag = i;
        this.payload = obj;
        this.context = obj2;
        this.holder = mutableState;
    }

    /**
     * Positional form: the first object goes to payload, the second to context and the third to
     * holder, and the final int becomes the tag.
     */
    public ComposeContentFunction(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.tag = i2;
        this.payload = obj;
        this.context = obj2;
        this.holder = obj3;
    }

    /**
     * Same field layout as the other forms, except that the state is passed second and still ends
     * up in holder.
     */
    public ComposeContentFunction(Object obj, MutableValue mutableState, Object obj2, int i) {
        this.tag = i;
        this.payload = obj;
        this.holder = mutableState;
        this.context = obj2;
    }

    /**
     * Tag-first form. The three objects fill payload, context and holder in that order.
     */
    public ComposeContentFunction(int i, Object obj, Object obj2, Object obj3) {
        this.tag = i;
        this.payload = obj;
        this.context = obj2;
        this.holder = obj3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.tag;
        // Sentinel that rememberedValue returns for a slot that was never written. Every cache
        // check below compares against it, so a handler is built on first composition even when no
        // input reports a change.
        EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
        Modifier2 modifier = ModifierCompanion.companion;

        // Returned by nearly every branch. The relay branch reuses this variable to hold the
        // channel result of a blocking send.
        Object unit = UnitValue.INSTANCE;
        Object obj = this.holder;
        Object obj2 = this.context;
        Object obj3 = this.payload;
        switch (i) {
            case 0: {
                SyncManager workspaceUi = (SyncManager) obj3;
                CommandManager mainActivity = (CommandManager) obj2;
                MutableValue mutableState = (MutableValue) obj;
                String str = (String) p0;
                String nickname = (String) p1;
                // Throws a NullPointerException on a null id before any event is emitted.
                str.getClass();

                // The selection event is emitted first, sync is launched next, and only then is
                // the state set to false.
                workspaceUi.actions.emit(new SameAccountHost(str, nickname));
                mainActivity.launchSync();
                mutableState.setValue(Boolean.FALSE);

                return unit;
            }
            case 1: {
                ChatMessage chatMessage = (ChatMessage) obj2;
                MutableState mutableState = (MutableState) obj;
                SyncManager workspaceUi = (SyncManager) obj3;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Icon3 icon3 = AppIcons.INSTANCE;
                    VectorImage imageVector = (VectorImage) AppIcons.activeIcon.getValue();
                    String stringResource = ChatUtils.getStringResource(R.string.ai_new, composer);
                    // The button is enabled when there is no message, or when the message is not
                    // active.
                    boolean z2 = chatMessage == null || !chatMessage.isActive();
                    Modifier2 taggedModifier = TestTagKt.testTag(modifier, "ai.new");
                    // Non-short-circuit | evaluates both checks, so the composer sees each input.
                    // The handler is rebuilt when either the state or the workspace has changed.
                    boolean changed = composer.changed(mutableState) | composer.changedRef(workspaceUi);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ResetAction2(workspaceUi, mutableState, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ToolbarActions.iconButton(imageVector, stringResource, (Supplier2) remembered, taggedModifier, z2, composer, 3072, 96);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 2: {
                ThemeColors themeColors = (ThemeColors) obj3;
                RemoteDecision decision = (RemoteDecision) obj2;
                DeviceInfo approvalRequest = (DeviceInfo) obj;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A full-width row, padded 12 horizontally and 8 vertically, with its children
                    // spaced 8 apart and centred vertically.
                    Modifier2 modifierI = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 12.0f, 8.0f);
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    SpacingAlignment spacingAlignment = new SpacingAlignment(1, (byte) 0);
                    BoxMeasurePolicy boxMeasurePolicyA = ComposeCache.rememberCache(new SpacedArrangement(8.0f, spacingAlignment), verticalAlignment, composer, 54);
                    // Hash of the composer key. It is compared against the remembered value
                    // further down to decide whether the node setter must run again.
                    int i6 = Long.hashCode(composer.key);
                    ComposeContext compositionContextRememberCompositionContext = composer.currentContext();
                    Modifier2 materializedModifier = ComposeUi.applyModifier(composer, modifierI);
                    ComposeNodesHolder.node.getClass();
                    NodeFactory nodeFactory = ComposeNodeDefaults.CREATE_NODE;
                    // Opens the row's layout node. While inserting, a new node is created;
                    // otherwise the existing node is reused. Measure policy, context and modifier
                    // are then written into it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(boxMeasurePolicyA, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(compositionContextRememberCompositionContext, composer, ComposeNodeDefaults.SET_DENSITY);
                    NodeSetter nodeSetter = ComposeNodeDefaults.SET_LAYOUT_DIRECTION;
                    // The setter runs on first insertion or when the remembered value no longer
                    // equals the hash. This skips the write on recompositions where nothing
                    // changed.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                        ComposerUtil.updateNode(i6, composer, i6, nodeSetter);
                    }
                    ComposeHelper.set(materializedModifier, composer, ComposeNodeDefaults.SET_MODIFIER);
                    Icon3 icon3 = AppIcons.INSTANCE;
                    VectorImage imageVector2 = (VectorImage) AppIcons.waitingIcon.getValue();
                    long j = themeColors.onSurface;
                    IconView.icon(imageVector2, null, SizeKt.size(modifier, 16.0f), j, composer, 432, 0);
                    String text;
                    // A question shows the waiting-for-answer text; any other decision shows the
                    // approval banner filled with the desktop's name. Each path opens its
                    // own keyed group, so the composer keeps their slots apart when the decision
                    // kind switches.
                    if (decision.kind == DecisionKind.QUESTION) {
                        text = ComposerUtil.stringInGroup(composer, -551462147, R.string.conversation_waiting_answer, composer, false);
                    } else {
                        composer.startGroup(-551348501);
                        text = ChatUtils.getFormattedStringResource(R.string.home_pending_approval_banner, new Object[]{approvalRequest.name}, composer);
                        composer.endGroup(false);
                    }
                    TextStyleSpec textStyle = TextStyleSpec.create(((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).labelStyle, 0L, 0L, DispatcherMode.MEDIUM, null, 0L, 0L, null, null, 16777211);
                    long j2 = themeColors.onSurface;
                    // Weight 1 makes the text take the space left between the leading icon and the
                    // trailing icon.
                    TextFieldInternals.text(text, new LayoutWeightElement(1.0F, true), j2, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 3120, 55288);
                    VectorImage alertIcon = AppIcons.alertIcon();
                    long j3 = themeColors.onSurface;
                    IconView.icon(alertIcon, null, SizeKt.size(modifier, 15.0f), j3, composer, 432, 0);
                    // Closes the node opened by startNode above. It must pair with that call, or
                    // the node tree is left unbalanced.
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 3: {
                SyncManager workspaceUi3 = (SyncManager) obj3;
                Transform transform = (Transform) obj2;
                Supplier2 supplier2 = (Supplier2) obj;
                String str2 = (String) p0;
                String nickname2 = (String) p1;
                // Throws a NullPointerException on a null id before the event is emitted.
                str2.getClass();

                // Emits the same selection event as tag 0, then navigates to home, then runs the
                // supplied callback, in that order.
                workspaceUi3.actions.emit(new SameAccountHost(str2, nickname2));
                transform.transform(new NavigationEvent("home", 6, null));
                supplier2.invoke();

                return unit;
            }
            case 4: {
                SectionScope sectionScope = (SectionScope) obj3;
                ActionStatus actionStatus = (ActionStatus) obj2;
                Transform transform2 = (Transform) obj;
                // This branch and the other forwarding branches ignore p1. Each one passes a
                // constant through updateChangedFlags in place of the incoming flags.
                ComposeUi.actionStatusSection(sectionScope, actionStatus, transform2, (UiComposer) p0, InlineClassConverter.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                SectionScope sectionScope2 = (SectionScope) obj3;
                String str3 = (String) obj2;
                Supplier2 supplier22 = (Supplier2) obj;
                ComposeUi.labeledAction(sectionScope2, str3, supplier22, (UiComposer) p0, InlineClassConverter.updateChangedFlags(385));
                return unit;
            }
            case 6: {
                Modifier2 modifier2 = (Modifier2) obj3;
                TextSelectionState selectionState = (TextSelectionState) obj2;
                ContentSlot contentSlot = (ContentSlot) obj;
                Equality.selectionArea(modifier2, selectionState, contentSlot, (UiComposer) p0, InlineClassConverter.updateChangedFlags(385));
                return unit;
            }
            case 7: {
                String str4 = (String) obj3;
                String str5 = (String) obj2;
                ThemeColors themeColors2 = (ThemeColors) obj;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The chip text is formatted from the two captured strings, str4 first and
                    // str5 second, and drawn in caption style in the theme's secondary colour.
                    String chipText = ChatUtils.getFormattedStringResource(R.string.approval_sheet_scope_chip, new Object[]{str4, str5}, composer);
                    TextStyleSpec captionStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).captionStyle;
                    long secondary = themeColors2.secondary;
                    TextFieldInternals.text(chipText, PaddingKt.padding(modifier, 8.0f, 4.0f), secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 65528);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 8: {
                AbstractStreamSession dragSession = (AbstractStreamSession) obj3;
                LongRef longRef = (LongRef) obj2;
                PointerVelocityTracker chatStore = (PointerVelocityTracker) obj;
                PointerChange pointerInputChange = (PointerChange) p0;
                DelayDuration delayDuration2 = (DelayDuration) p1;
                // Resolves the session's current reading by mapping offset 0.
                long jB = OrderUtils.resolve(dragSession).mapOffset(0L);
                // Unless DelayDuration.reached holds for the new reading and the one stored in
                // longRef, the gap between them is added to elapsedMillis. longRef then always
                // takes the new reading, so the next event measures from here.
                if (!DelayDuration.reached(jB, longRef.element)) {
                    long j2 = DelayDuration.diff(jB, longRef.element);
                    dragSession.elapsedMillis = DelayDuration.advance(dragSession.elapsedMillis, j2);
                }
                longRef.element = jB;
                // The stroke buffers receive the elapsed time that was just updated, which is why
                // the accumulation must happen first.
                VelocityTracking.addPointerInput(chatStore, pointerInputChange, dragSession.elapsedMillis);
                SendChannel resultSink = dragSession.timer;
                // The timer is optional. When it is present, it gets a Message carrying this
                // event's delay amount.
                if (resultSink != null) {
                    long j4 = delayDuration2.amount;
                    resultSink.offer(new DecodedRequest(j4));
                }

                return unit;
            }
            case 9: {
                RosterRepository rosterRepository = (RosterRepository) obj3;
                ObjectHolder ref = (ObjectHolder) obj2;
                String str6 = (String) obj;
                PageItem pageItem = (PageItem) p0;
                JsonObject root = (JsonObject) p1;
                // Both arguments are null-checked before any repository work starts.
                pageItem.getClass();
                root.getClass();

                // Called before the filtered list is built and any task is submitted.
                rosterRepository.ensureOnline();

                // The items already in the current response, put into a hash set so the filter
                // below costs one lookup per entry. For example, items {a, b} and entries [a, c,
                // b, d] leave [c, d].
                HashSet hashSetToHashSet = CollectionUtils.toHashSet(((ApiResponse) ref.value).items);
                DocumentSync documentSync = rosterRepository.store;
                Iterable iterable = pageItem.events;

                // Keep only the entries the response does not already contain.
                ArrayList arrayList = new ArrayList();
                for (Object obj5 : iterable) {
                    if (!hashSetToHashSet.contains((JsonObject) obj5)) {
                        arrayList.add(obj5);
                    }
                }
                // Null-checks the store holder before it is used.
                documentSync.getClass();
                // Queues a task against docId that carries the new entries, the string from
                // holder, the root object and the page.
                documentSync.store.submit(documentSync.docId, new TaskLambda(arrayList, str6, root, pageItem, 6));

                return unit;
            }
            case 10: {
                EntryModel entryModel = (EntryModel) obj3;
                String str7 = (String) obj2;
                String str8 = (String) obj;
                AppSupport.labeledEntry(entryModel, str7, str8, (UiComposer) p0, InlineClassConverter.updateChangedFlags(433));
                return unit;
            }
            case 11: {
                String str9 = (String) obj3;
                String str10 = (String) obj2;
                TextStyleSpec textStyle2 = (TextStyleSpec) obj;
                UiComposer composer = (UiComposer) p0;
                int iIntValue = (Integer) p1;
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // A test tag is applied only when str9 is non-null. The text is drawn in the
                    // theme's muted colour using the captured style.
                    TextFieldInternals.text(str10, str9 != null ? TestTagKt.testTag(modifier, str9) : modifier, ((ThemeColors) composer.consume(AppTheme2.colors)).muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65528);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            case 12: {
                ContentHolder contentHolder = (ContentHolder) obj3;
                ReadableValue mutableState2 = (MutableValue) obj;
                ReadableValue mutableState3 = (MutableValue) obj2;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The verify button is enabled only when both states read false. For example,
                    // false and true gives a disabled button.
                    boolean z2 = !(Boolean) mutableState2.getValue() && !(Boolean) mutableState3.getValue();
                    Modifier2 taggedModifier = TestTagKt.testTag(modifier, "im.verify");
                    // Only contentHolder is checked, so IncrementAction is rebuilt only when
                    // contentHolder changes or the slot is still empty.
                    boolean changed = composer.changed(contentHolder);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new IncrementAction(contentHolder, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ColorUtils.button((Supplier2) remembered, taggedModifier, z2, null, null, null, ComposeUi.DEFAULT_CONTENT, composer, 805306416, 504);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            case 13: {
                ElementState elementState = (ElementState) obj3;
                TaskState taskState = (TaskState) obj2;
                Transform transform4 = (Transform) obj;
                ElementViews.elementTask(elementState, taskState, transform4, (UiComposer) p0, InlineClassConverter.updateChangedFlags(73));
                return unit;
            }
            case 14: {
                ElementState elementState2 = (ElementState) obj3;
                Supplier2 supplier24 = (Supplier2) obj2;
                Transform transform5 = (Transform) obj;
                ElementViews.elementActions(elementState2, supplier24, transform5, (UiComposer) p0, InlineClassConverter.updateChangedFlags(9));
                return unit;
            }
            case 15: {
                RelayClient relayClient = (RelayClient) obj3;
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj2;
                SendChannel channel = (SendChannel) obj;
                String str11 = (String) p0;
                String str12 = (String) p1;
                // Every frame takes a limiter permit before it is parsed, including frames of an
                // unknown type that are then dropped.
                relayClient.limiter.invoke();

                Regex idPattern = RelayClient.idPattern;
                // Only these four types are parsed. Any other type leaves event null, and the
                // branch returns true without sending anything.
                boolean contains = ArrayUtil.setOf(new String[]{"ready", "envelope", "receipt", "joinRequest"}).contains(str11);
                ReadyState readyState = ReadyState.INSTANCE;
                // Parse and validate the relay frame; unknown frame types are ignored.
                Object event;
                if (!contains) {
                    event = null;
                } else {
                    // The frame text is decoded leniently and then read as a JSON object, which
                    // every typed path below reads its fields from.
                    JsonObject frame = JsonElements.parse(JsonFormat.LENIENT.decode(str12));
                    if (!Equality.areEqual(str11, "ready")) {
                        if (Equality.areEqual(str11, "joinRequest")) {
                            String inviteId = JsonFieldReader.readString("inviteId", frame);
                            // A join request needs an inviteId that matches idPattern and a
                            // payload of 1 to 16384 characters. A 16385-character payload fails
                            // the length check.
                            if (!idPattern.matches(inviteId)) {
                                Preconditions.fail("Failed requirement.");
                                return null;
                            }
                            String payloadText = JsonFieldReader.readString("payload", frame);
                            int length = payloadText.length();
                            if (1 > length || length >= 16385) {
                                Preconditions.fail("Failed requirement.");
                                return null;
                            }
                            // Decoding the payload and then re-encoding it as URL-safe Base64
                            // without padding must reproduce the text exactly. Padded input, such
                            // as text ending in '=', therefore fails the comparison. Empty decoded
                            // bytes are rejected next.
                            byte[] bArr = Base64.getUrlDecoder().decode(payloadText);
                            bArr.getClass();
                            String strEncodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(bArr);
                            strEncodeToString.getClass();
                            if (!strEncodeToString.equals(payloadText)) {
                                Preconditions.fail("Failed requirement.");
                                return null;
                            }
                            if (bArr.length == 0) {
                                Preconditions.fail("Failed requirement.");
                                return null;
                            }
                            // The timestamp is read, but its value is not stored in the
                            // JoinRequest.
                            RelayClient.readTimestamp("at", frame);
                            event = new JoinRequest(inviteId, payloadText);
                        } else {
                            String id = JsonFieldReader.readString("id", frame);
                            int length = id.length();
                            // The frame id must be 1 to 128 characters long. For example, an id of
                            // 129 characters fails.
                            if (1 > length || length >= 129) {
                                Preconditions.fail("Failed requirement.");
                                return null;
                            }
                            long at = RelayClient.readTimestamp("at", frame);
                            // At this point the type is either receipt or envelope, so anything
                            // that is not a receipt is parsed as an envelope.
                            if (!Equality.areEqual(str11, "receipt")) {
                                String from = JsonFieldReader.readString("from", frame);
                                if (!idPattern.matches(from)) {
                                    Preconditions.fail("Failed requirement.");
                                    return null;
                                }
                                String payloadText = JsonFieldReader.readString("payload", frame);
                                payloadText.getClass();
                                // Applies the same round-trip check as the join payload. The
                                // decoded size must then be 1 to 1048576 bytes, so a decoded size
                                // of 1048577 fails.
                                byte[] bArr = Base64.getUrlDecoder().decode(payloadText);
                                bArr.getClass();
                                String strEncodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(bArr);
                                strEncodeToString.getClass();
                                if (!strEncodeToString.equals(payloadText)) {
                                    Preconditions.fail("Failed requirement.");
                                    return null;
                                }
                                int length1 = bArr.length;
                                if (1 > length1 || length1 >= 1048577) {
                                    Preconditions.fail("Failed requirement.");
                                    return null;
                                }
                                event = new Envelope(id, from, bArr, at);
                            } else {
                                // A receipt needs a by field that matches idPattern. It carries
                                // the frame's timestamp and id.
                                String by = JsonFieldReader.readString("by", frame);
                                if (!idPattern.matches(by)) {
                                    Preconditions.fail("Failed requirement.");
                                    return null;
                                }
                                event = new Receipt(at, id, by);
                            }
                        }
                    } else {
                        event = readyState;
                    }
                }
                // A ready frame sets the flag before the event is sent.
                if (Equality.areEqual(event, readyState)) {
                    atomicBoolean.set(true);
                }
                boolean delivered;
                if (event != null) {
                    // trySendBlocking tries a plain send first and, when the channel is full,
                    // waits for room; the return value is false only when that fails.
                    unit = ChannelsKt.trySendBlocking(channel, event);
                    delivered = !(unit instanceof ChannelResult.Failed);
                } else {
                    delivered = true;
                }
                return delivered;
            }
            case 16: {
                FloatRef floatRef = (FloatRef) obj3;
                ScrollLogic scrollController = (ScrollLogic) obj2;
                ScrollingScope overscrollHelper = (ScrollingScope) obj;
                float fFloatValue = (Float) p0;
                // The delta is the new total minus the distance already consumed, mapped to an
                // offset with the controller's direction applied.
                long jE = scrollController.toOffset(scrollController.reverseIfNeeded(fFloatValue - floatRef.element));
                ScrollLogic target = overscrollHelper.logic;
                float consumed = scrollController.reverseIfNeeded(scrollController.toFloat(target.performScroll(target.outerScope, jE, 1)));
                // Only the distance the target consumed is added, so any unconsumed part returns
                // in the next delta. For example, a total of 30 with 20 consumed stores 20, and a
                // next total of 50 sends 30.
                floatRef.element += consumed;

                return unit;
            }
            case 17: {
                AuthState authState = (AuthState) obj3;
                AuthSession authSession = (AuthSession) obj2;
                TileStore tileStore = (TileStore) obj;
                AccountTiles.authSessionTile(authState, authSession, tileStore, (UiComposer) p0, InlineClassConverter.updateChangedFlags(585));
                return unit;
            }
            case 18: {
                ChatSessionManager chatSessionManager = (ChatSessionManager) obj3;
                GatewayState gatewayState = (GatewayState) obj2;
                Supplier2 supplier25 = (Supplier2) obj;
                AccountTiles.gatewayStatus(chatSessionManager, gatewayState, supplier25, (UiComposer) p0, InlineClassConverter.updateChangedFlags(9));
                return unit;
            }
            case 19: {
                MutableValue mutableState4 = (MutableValue) obj;
                ReadableValue mutableState5 = (MutableValue) obj3;
                ReadableValue mutableState6 = (MutableValue) obj2;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnMeasurePolicy columnA = BoxMeasurePolicyFactory.columnPolicy(Alignment2.CENTER, Alignments.START, composer, 0);
                    int iL = Long.hashCode(composer.key);
                    ComposeContext compositionContextRememberCompositionContext = composer.currentContext();
                    Modifier2 modifierK = ComposeUi.applyModifier(composer, modifier);
                    ComposeNodesHolder.node.getClass();
                    NodeFactory nodeFactory = ComposeNodeDefaults.CREATE_NODE;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Writes the column measure policy, the context and the modifier into the node
                    // opened above, using the same pattern as the tag 2 row.
                    ComposeHelper.set(columnA, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(compositionContextRememberCompositionContext, composer, ComposeNodeDefaults.SET_DENSITY);
                    NodeSetter nodeSetter2 = ComposeNodeDefaults.SET_LAYOUT_DIRECTION;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(iL))) {
                        ComposerUtil.updateNode(iL, composer, iL, nodeSetter2);
                    }
                    ComposeHelper.set(modifierK, composer, ComposeNodeDefaults.SET_MODIFIER);
                    String value = (String) mutableState4.getValue();
                    // The nickname field is enabled while mutableState5 reads false.
                    boolean z3 = !(Boolean) mutableState5.getValue();
                    Object remembered = composer.rememberedValue();
                    // The setter is built on first composition only. Unlike the other caches it
                    // checks no inputs, so a different mutableState4 later would not replace it.
                    if (remembered == emptyMarker) {
                        remembered = new RenameCallback(mutableState4, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    TextFields.field(value, (Transform) remembered, null, z3, null, ColorUtils.nicknameLabel, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257460);
                    // The error text appears when mutableState6 is true. Each path opens its own
                    // keyed group, and the shared endGroup(false) closes whichever was opened.
                    // endGroup(true) then closes the column node.
                    if ((Boolean) mutableState6.getValue()) {
                        composer.startGroup(150795898);
                        TextFieldInternals.text(ChatUtils.getStringResource(R.string.account_nickname_failed, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.startGroup(379757438);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            case 20: {
                SyncManager workspaceUi4 = (SyncManager) obj3;
                MutableState mutableState7 = (MutableState) obj;
                ThemeColors themeColors3 = (ThemeColors) obj2;
                UiComposer composer2 = (UiComposer) p0;
                int iIntValue2 = (Integer) p1;
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Only workspaceUi4 is checked, so a new mutableState7 on its own does not
                    // rebuild the sign-out handler.
                    boolean changed = composer2.changedRef(workspaceUi4);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ResetAction2(workspaceUi4, mutableState7, 2);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The confirm button is at least 48 tall. Its content is a lambda remembered
                    // under a fixed key that draws with themeColors3.
                    ColorUtils.button((Supplier2) remembered, TestTagKt.testTag(SizeKt.heightIn(modifier, 48.0f, 0.0f, 2), "account.signout.confirm"), false, null, null, null, ComposableLambdas.remember(-742186931, new SettingsButtonLabel(themeColors3, 2), composer2), composer2, 805306416, 508);
                } else {
                    composer2.skipCurrentGroup();
                }

                return unit;
            }
            case 21: {
                MutableValue mutableState8 = (MutableValue) obj;
                SearchStore searchStore = (SearchStore) obj3;
                TodoRef stateStore = (TodoRef) obj2;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The delete handler is rebuilt when any of the state, the search store or the
                    // state store changes.
                    boolean changed = composer.changed(mutableState8) | composer.changedRef(searchStore) | composer.changedRef(stateStore);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ActionTask2(26, searchStore, stateStore, mutableState8);
                        composer.updateRememberedValue(remembered);
                    }
                    AppSupport.destructiveButton(R.string.personal_delete, 0, 6, null, composer, (Supplier2) remembered, false);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            case 22: {
                String str13 = (String) obj3;
                TeamTaskItem task2 = (TeamTaskItem) obj2;
                ReadableValue mutableState9 = (MutableValue) obj;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String value = (String) mutableState9.getValue();
                    // The semantics label depends only on str13, while the value updater depends
                    // on task2 and mutableState9. They are cached in separate slots, so each is
                    // rebuilt only when its own inputs change.
                    boolean changed = composer.changed(str13);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new SemanticsLabel(str13, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier2 semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Transform) remembered);
                    boolean changed2 = composer.changedRef(task2) | composer.changed(mutableState9);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == emptyMarker) {
                        remembered2 = new StateUpdate((ja2) mutableState9, 22);
                        composer.updateRememberedValue(remembered2);
                    }
                    TextFields.field(value, (Transform) remembered2, semanticsModifier, false, null, ComposableLambdas.remember(1484350273, new LabelContent(str13, 18), composer), null, null, false, null, null, null, false, 0, 0, null, null, composer, 1572864, 0, 8388536);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            case 23: {
                LongRef longRef2 = (LongRef) obj3;
                FlowOwner flowOwner = (FlowOwner) obj2;
                LongRef longRef3 = (LongRef) obj;
                PointerChange pointerInputChange2 = (PointerChange) p0;
                DelayDuration delayDuration3 = (DelayDuration) p1;
                // longRef2 keeps a running total of the delay amounts. The cursor handle goes to
                // longRef3 advanced by that total.
                long jAdvance = longRef2.element = DelayDuration.advance(longRef2.element, delayDuration3.amount);
                long jB2 = DelayDuration.advance(longRef3.element, jAdvance);
                flowOwner.updateHandle(SelectionAnchor.Cursor, jB2);
                // When applyValue accepts the current value, the pointer change is consumed and
                // remove(9) is called on feedback, if feedback exists.
                if (flowOwner.applyValue(flowOwner.currentValue())) {
                    pointerInputChange2.consume();
                    AttachmentList attachmentList = flowOwner.feedback;
                    if (attachmentList != null) {
                        attachmentList.remove(9);
                    }
                }

                return unit;
            }
            case 24: {
                Function2 callback = (Function2) obj3;
                ReadableValue mutableState10 = (MutableValue) obj;
                MutableValue mutableState11 = (MutableValue) obj2;
                UiComposer composer = (UiComposer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Save is enabled once the text in mutableState10 is not blank.
                    boolean z4 = !EncodingUtil.isBlank((String) mutableState10.getValue());
                    Modifier2 modifierA = TestTagKt.testTag(SizeKt.heightIn(modifier, 48.0f, 0.0f, 2), "knowledge.new.save");
                    // Only callback is checked, so the save handler keeps the state objects it
                    // captured on first build until callback changes.
                    boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ActionTask2(29, callback, mutableState10, mutableState11);
                        composer.updateRememberedValue(remembered);
                    }
                    ColorUtils.button((Supplier2) remembered, modifierA, z4, null, null, null, KnowledgeContent.SAVE_LABEL, composer, 805306416, 504);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }
            default: {
                // Any tag not listed above renders the option list.
                List list = (List) obj3;
                String str14 = (String) obj2;
                Transform transform6 = (Transform) obj;
                ListPicker.options(list, str14, transform6, (UiComposer) p0, InlineClassConverter.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
