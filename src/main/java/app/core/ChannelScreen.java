/*
 * Renders one of two composable bodies, chosen by kind and invoked with a Composer and a
 * changed-bits integer. Kind 0 is built by the constructor that takes a BoardSource and shows an
 * exposed dropdown whose handler is a remembered MultiStepWorker. Kind 1 is built with a
 * ChannelInfo and lays out a scrollable column: status rows first, then either the chosen
 * channel's details or one card per channel item. The generic fields are reused per kind and cast
 * back in invoke, so each constructor's argument order must match the casts in its branch. Both
 * branches share loadFailed and expired, which gate what is shown and whether cards are enabled.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelScreen implements Function2 {
    public final int kind;
    /**
     * Holds a BoardSource for kind 0 and a ChannelInfo, possibly null, for kind 1; the fields from
     * list through extra are likewise reinterpreted per kind.
     */
    public final Object primary;
    public final Object list;
    public final Object dialog;
    public final Object flag;
    public final Object menu;
    public final Object holder;
    public final Object extra;
    /**
     * In kind 1 this is read as busy: true shows the progress row and disables every channel card.
     */
    public final MutableState loadFailed;
    public final MutableState expired;

    /**
     * Builds the kind 1 instance; the state arguments map in order to loadFailed, expired, list,
     * dialog, flag and then extra, matching the casts in the default branch.
     */
    public ChannelScreen(BindCommandResult channelInfo, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, InboxRepository inboxRepository, CoroutineScope viewModelOwner, MutableState mutableState6) {
        this.kind = 1;
        this.primary = channelInfo;
        this.loadFailed = mutableState;
        this.expired = mutableState2;
        this.list = mutableState3;
        this.dialog = mutableState4;
        this.flag = mutableState5;
        this.menu = inboxRepository;
        this.holder = viewModelOwner;
        this.extra = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet, used to detect
        // first composition.
        EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
        Object extra = this.extra;
        Object holder = this.holder;
        Object menu = this.menu;
        Object flag = this.flag;
        Object dialog = this.dialog;
        Object list = this.list;
        Object primary = this.primary;
        boolean defaultFlag = false;
        // kind 0 renders the dropdown, any other kind renders the channel list
        switch (kind) {
            case 0: {
                BoardSource source = (BoardSource) primary;
                List options = (List) list;
                Supplier2 onSelected = (Supplier2) dialog;
                Function2 labelFor = (Function2) flag;
                Transform onClick = (Transform) menu;
                ValueState selectedState = (ValueState) holder;
                LogBuffer selection = (LogBuffer) extra;
                Composer composer = (Composer) obj;
                int changed = (Integer) changedInt;

                // When the low two bits of changed equal 2 this is false, which lets shouldExecute
                // skip; any other value forces execution.
                boolean persists = (changed & 3) != 2 ? true : defaultFlag;
                if (composer.shouldExecute((changed & 1), persists)) {
                    // Bitwise OR makes every changed call run, so each input is compared and
                    // recorded on every pass instead of stopping at the first change.
                    boolean changedInputs = composer.changed(onSelected) | composer.changed(labelFor) | composer.changed(onClick) | composer.changedInstance(options) | composer.changed(selectedState) | composer.changedInstance(selection);
                    MutableState loadFailed = this.loadFailed;
                    boolean invalid = changedInputs | composer.changed(loadFailed);
                    Object cached = composer.rememberedValue();
                    // Rebuilds the worker when any captured input changed or on first composition;
                    // otherwise the stored instance is reused, so the dropdown's handler keeps its
                    // identity across recompositions.
                    if (invalid || cached == emptyMarker) {
                        MultiStepWorker runner = new MultiStepWorker(onSelected, labelFor, onClick, options, this.expired, selectedState, selection, loadFailed);
                        composer.updateRememberedValue(runner);
                        cached = runner;
                    }
                    // The remembered worker is passed as the dropdown's Transform alongside
                    // source.
                    AppHelpers2.ExposedDropdown(0, 509, null, null, null, composer, null, (ob1) cached, source, null, null, false, false);
                } else {
                    // Skipping leaves the previously emitted dropdown in place.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                BindCommandResult channel = (BindCommandResult) primary;
                State channels = (MutableState) list;
                MutableState readFailed = (MutableState) dialog;
                MutableState gateExpired = (MutableState) flag;
                InboxRepository repository = (InboxRepository) menu;
                CoroutineScope owner = (CoroutineScope) holder;
                MutableState pending = (MutableState) extra;
                Composer composer = (Composer) obj;
                int changed = (Integer) changedInt;
                if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
                    // The remembered holder backs the scroll modifier applied to the column.
                    ScrollState retainedHolder = TaskRequestUtils.rememberRetained(composer);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier2 scrollModifier = TaskRequestUtils.scrollModifier(companion, retainedHolder, true);
                    RoundedCornerShape rad = new RoundedCornerShape(10.0F, new CornerSize(1, (byte) 0));
                    Column col = BoxMeasurePolicyFactory.measurePolicy(rad, Alignment.START, composer, 6);
                    int stableHash = Long.hashCode(composer.key);
                    ComposeContext materializeToken = composer.compositionContext();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                    ComposeNodesHolder.constructor.getClass();
                    ComposeApplier kAdapter = ComposeNodeDefaults.applier;
                    // Emits the column node, created while inserting and reused otherwise; measure
                    // policy, density, composite key hash and modifier are then applied before any
                    // children, and endGroup(true) at the end of this branch closes it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(kAdapter);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(col, composer, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.set(materializeToken, composer, ComposeNodeDefaults.SetDensity);
                    CompositeKeySetter match = ComposeNodeDefaults.SetCompositeKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), stableHash)) {
                        ComposerUtil.updateIfChanged(stableHash, composer, stableHash, match);
                    }
                    ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
                    MutableState loadFailed = this.loadFailed;
                    boolean busy = (Boolean) loadFailed.getValue();
                    State expired = this.expired;
                    // progress bar while loading, or while expired with no channel list yet
                    if (!busy && (!(Boolean) expired.getValue() || (List) channels.getValue() != null)) {
                        composer.startReplaceGroup(1809789291);
                    } else {
                        composer.startReplaceGroup(-634357849);
                        Divider.Render(0.0F, 0, 6, 30, 0L, 0L, composer, androidx.compose.foundation.layout.d.e(companion, 1.0F));
                    }
                    composer.endGroup(false);
                    // Each optional row gets its own replace group in both branches, so the group
                    // structure stays stable whether or not the row shows.
                    if ((Boolean) readFailed.getValue()) {
                        composer.startReplaceGroup(-634355384);
                        TextFieldInternals.BasicField(ChatUtils.getStringResource(com.torderel.app.R.string.people_read_failed, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.startReplaceGroup(1809866667);
                    }
                    composer.endGroup(false);
                    if ((Boolean) gateExpired.getValue()) {
                        composer.startReplaceGroup(-634352854);
                        TextFieldInternals.BasicField(ChatUtils.getStringResource(com.torderel.app.R.string.gate_outcome_expired, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.startReplaceGroup(1809947019);
                    }
                    composer.endGroup(false);
                    // With a channel selected, its name, a private-link note and its members are
                    // shown instead of the list; the members sit in a movable group keyed by the
                    // channel.
                    if (channel != null) {
                        composer.startReplaceGroup(1809991070);
                        TextFieldInternals.BasicField(channel.binding.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).colors, composer, 0, 0, 65534);
                        TextFieldInternals.BasicField(ChatUtils.getStringResource(com.torderel.app.R.string.im_link_private, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        composer.startMovableGroup(-634344259, channel);
                        ChannelMembers.Render(channel, composer, 0);
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1810276797);
                        List value = (List) channels.getValue();
                        // The no-channels message needs a non-null empty list; null shows nothing,
                        // and the loop below then runs over EmptyList.
                        if (value != null && value.isEmpty()) {
                            composer.startReplaceGroup(-634339132);
                            TextFieldInternals.BasicField(ChatUtils.getStringResource(com.torderel.app.R.string.im_no_channels, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        } else {
                            composer.startReplaceGroup(1810366635);
                        }
                        composer.endGroup(false);
                        for (ChannelItem item : (List<ChannelItem>) (value == null ? EmptyList.INSTANCE : value)) {
                            // Connected items render as a single formatted line with their name
                            // and get no card or action.
                            if (item.connected) {
                                composer.startReplaceGroup(-1793652966);
                                TextFieldInternals.BasicField(ChatUtils.getFormattedString(com.torderel.app.R.string.gateway_connected, new Object[]{item.name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                                composer.endGroup(false);
                                continue;
                            }
                            composer.startReplaceGroup(231462639);
                            // Full-width modifier carrying im.channel. followed by the item id, so
                            // the string differs per id.
                            Modifier2 then = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(companion, 1.0F), "im.channel.".concat(item.id));
                            // Cards are clickable only while neither loadFailed nor expired is
                            // true.
                            boolean enabled = !(Boolean) loadFailed.getValue() && !(Boolean) expired.getValue();
                            boolean invalid = composer.changed(loadFailed) | composer.changedInstance(repository) | composer.changed(readFailed) | composer.changed(gateExpired) | composer.changedInstance(owner) | composer.changedInstance(item) | composer.changed(pending);
                            Object cached = composer.rememberedValue();
                            if (invalid || cached == emptyMarker) {
                                // ActionTask captures the repository, owner, item and the state
                                // holders it uses; it is rebuilt when any of them changes.
                                ActionTask action = new ActionTask(repository, owner, loadFailed, readFailed, gateExpired, item, pending);
                                composer.updateRememberedValue(action);
                                cached = action;
                            }
                            // The remembered action is the card's click handler, and
                            // ChannelRowContent draws the item inside the card.
                            ColorUtils.Card((Supplier2) cached, then, enabled, null, null, null, null, Assertions2.composable(-229238926, new ChannelRowContent(11, item), composer), composer, 805306368, 504);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Builds the kind 0 instance; loadFailed and expired are later handed to the dropdown's
     * MultiStepWorker.
     */
    public ChannelScreen(BoardSource boardSource, List options, Supplier2 supplier2, Function2 transform2, Transform transform, State state, LogBuffer selectionModel, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.primary = boardSource;
        this.list = options;
        this.dialog = supplier2;
        this.flag = transform2;
        this.menu = transform;
        this.holder = state;
        this.extra = selectionModel;
        this.loadFailed = mutableState;
        this.expired = mutableState2;
    }
}
