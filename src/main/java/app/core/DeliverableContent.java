/*
 * Draws one of two composable bodies behind a single ContentFunction. With switchId 0 it draws one
 * deliverable row: icon, name, optional size, a status line and, for downloadable items, a save
 * button, a download button or a progress spinner. With switchId 1 it draws the people screen
 * body: progress bar, error chip, optional team button and the content of the selected
 * CompanyFilter tab. Both constructors store their arguments in the same untyped fields, and
 * invoke casts them back according to switchId. The runtime calls invoke with a scope receiver,
 * the Composer and the changed flags, and every group or node opened inside must be closed in
 * order.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

public final class DeliverableContent implements ContentFunction {
    /**
     * Selects the body in invoke: 0 is the deliverable row, and any other value (the people
     * constructor sets 1) falls to the default branch.
     */
    public final int switchId;
    /**
     * Holds the FieldDescriptor for the row and the team action for the people body; like the
     * slots below it is typed Object, so only the casts in invoke give it a type.
     */
    public final Object owner;
    public final Object context;
    public final Object viewModel;
    public final Object state;
    /**
     * The only typed slot: the row remembers it into the save button's callback, and the people
     * body hands it to ActionSection.
     */
    public final CompletionHandler onAction;
    public final Object ruleState;
    public final Object label;
    public final Object extra;
    public final Object session;

    // People screen body.
    public DeliverableContent(Supplier2 teamAction, FriendsStore friendsStore, CompletionHandler onAction,
            MutableState peopleState, MutableState filterState, List items, Supplier2 groupsAction,
            TileStore tileStore, MutableState detailState) {
        // The slot names do not follow the arguments. viewModel carries the people state, state
        // the filter, ruleState the item list, label the groups action, extra the tile store and
        // session the detail state. invoke's default branch reads them in exactly this layout.
        this.switchId = 1;
        this.owner = teamAction;
        this.context = friendsStore;
        this.onAction = onAction;
        this.viewModel = peopleState;
        this.state = filterState;
        this.ruleState = items;
        this.label = groupsAction;
        this.extra = tileStore;
        this.session = detailState;
    }

    // Single deliverable row.
    public DeliverableContent(FieldDescriptor fieldDescriptor, Context context, ThemeColors colors,
            DownloadState downloadState, CompletionHandler onAction, DesktopsState activeDownloads, String key,
            CommandManager downloader, RemoteTask sessionContext) {
        // Row layout: owner is the descriptor, viewModel the colors, state the download state,
        // ruleState the active downloads, label the key, extra the downloader and session the
        // session context. Changing this order without changing case 0 of invoke makes its casts
        // throw ClassCastException.
        this.switchId = 0;
        this.owner = fieldDescriptor;
        this.context = context;
        this.viewModel = colors;
        this.state = downloadState;
        this.onAction = onAction;
        this.ruleState = activeDownloads;
        this.label = key;
        this.extra = downloader;
        this.session = sessionContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // below compares against it, so its lambda is built on first composition and reused
        // afterwards.
        EmptyValue empty = ComposerConstants.EMPTY;
        switch (this.switchId) {
            case 0:
                {
                    FieldDescriptor fieldDescriptor = (FieldDescriptor) this.owner;
                    Context context = (Context) this.context;
                    ThemeColors colors = (ThemeColors) this.viewModel;
                    DownloadState downloadState = (DownloadState) this.state;
                    DesktopsState activeDownloads = (DesktopsState) this.ruleState;
                    String key = (String) this.label;
                    CommandManager downloader = (CommandManager) this.extra;
                    RemoteTask sessionContext = (RemoteTask) this.session;
                    DefaultHolder defaultHolder = (DefaultHolder) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Throws NullPointerException at once if the receiver is null; the row does
                    // not otherwise use the receiver.
                    defaultHolder.getClass();
                    // The row looks only at the changed bits it was given and compares none of its
                    // captured fields; when shouldExecute says no, skipToGroupEnd in the else
                    // branch keeps the previous output.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        Modifier cardModifier = androidx.compose.foundation.layout.c.l(companion, 14.0F, 12.0F, 8.0F, 8.0F);
                        // Outer column with children spaced 4 apart and aligned to the start; the
                        // endGroup(true) just before the else branch at the bottom closes it.
                        Column columnMeasurePolicy = BoxMeasurePolicyFactory.measurePolicy(
                                new SpacedArrangement(4.0F, new SpacingAlignment(1, (byte) 0)), Alignment.Start, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier materializedCard = ModifierMaterializer.materialize(composer, cardModifier);
                        ComposeNodesHolder.companion.getClass();
                        ComposeApplier factory = ComposeNodeDefaults.factory;
                        // Node emission follows a fixed order: start the node, create it when
                        // inserting or reuse the existing one, then set measure policy, local map,
                        // composite key hash and modifier.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                        ComposeHelper.set(columnMeasurePolicy, composer, setMeasurePolicy);
                        NodeSetter setLocalMap = ComposeNodeDefaults.setLocalMap;
                        ComposeHelper.set(localMap, composer, setLocalMap);
                        NodeSetter setCompositeKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                        // The composite key hash is written only on insert or when the remembered
                        // value differs, so an unchanged node is not rewritten.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.updateCompositeKey(hashCode, composer, hashCode, setCompositeKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeDefaults.setModifier;
                        ComposeHelper.set(materializedCard, composer, setModifier);
                        VerticalAlignment centerVertically = Alignment.CenterVertically;
                        // Inner row holding the icon and the name, spaced 8 apart and centred
                        // vertically; the endGroup(true) right after the name text closes it.
                        Row rowMeasurePolicy = RowPolicyFactory.measurePolicy(
                                new SpacedArrangement(8.0F, new SpacingAlignment(1, (byte) 0)), centerVertically, composer, 54);
                        int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        Modifier materializedRow = ModifierMaterializer.materialize(composer, companion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(rowMeasurePolicy, composer, setMeasurePolicy);
                        ComposeHelper.set(rowLocalMap, composer, setLocalMap);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowHashCode)) {
                            ComposerUtil.updateCompositeKey(rowHashCode, composer, rowHashCode, setCompositeKeyHash);
                        }
                        ComposeHelper.set(materializedRow, composer, setModifier);
                        IconsHolder iconsHolder = AppIcons.holder;
                        VectorIcon icon = (VectorIcon) AppIcons.deliverableIcon.getValue();
                        long iconTint = colors.secondaryText;
                        // The icon has no content description and takes the secondary text colour
                        // as its tint.
                        IconComposable.Icon(icon, null, androidx.compose.foundation.layout.d.m(companion, 16.0F), iconTint, composer, 432, 0);
                        String name = fieldDescriptor.name;
                        boolean downloadable = fieldDescriptor.downloadable;
                        int size = fieldDescriptor.size;
                        StringBuilder builder = new StringBuilder();
                        // Each code point of the name, not each char, is passed to
                        // CodePointAppender. A character outside the basic plane therefore arrives
                        // as one value, and displayName is whatever the consumer wrote into
                        // builder.
                        name.codePoints().forEach(new CodePointAppender(1, builder));
                        String displayName = builder.toString();
                        CompositionLocal localTypography = TypographyLocals.LocalTypography;
                        TextStyle nameStyle = ((Typography) composer.consume(localTypography)).nameStyle;
                        long textColor = colors.primaryText;
                        // LayoutWeightElement with weight 1 and fill true gives the name whatever
                        // row width is left after the icon.
                        Texts.text(displayName,
                                androidx.compose.ui.platform.a.a(new LayoutWeightElement(1.0F, true),
                                "deliverable.name"), textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, nameStyle, composer, 0, 3120,
                                55288);
                        // Closes the inner row node; the calls that follow add to the outer
                        // column.
                        composer.endGroup(true);
                        // The size text appears only for a positive size. Zero or negative sizes
                        // open and close an empty group instead, so both branches keep distinct
                        // group keys and Compose can tell which one ran on the previous pass.
                        if (size > 0) {
                            composer.startGroup(-1552107402);
                            // formatShortFileSize uses the Android Context to render the byte
                            // count in the device's locale.
                            String strFormatShortFileSize = Formatter.formatShortFileSize(context, size);
                            strFormatShortFileSize.getClass();
                            TextStyle sizeStyle = TextStyles.derived(((Typography) composer.consume(localTypography)).detailStyle);
                            Texts.text(strFormatShortFileSize, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 65530);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1551867679);
                            composer.endGroup(false);
                        }
                        DownloadInProgress downloading = DownloadInProgress.INSTANCE;
                        DownloadPreparing preparing = DownloadPreparing.INSTANCE;
                        String stringResource = null;
                        // A field that is not downloadable always shows the listed-only text,
                        // whatever its download state. Otherwise preparing, downloading, ready and
                        // failed each map to a message, and any other state leaves stringResource
                        // null so no status line is drawn.
                        if (!downloadable) {
                            stringResource = ComposerUtil.groupedString(composer, 781226001, com.torderel.app.R.string.deliverable_listed_only, composer, false);
                        } else {
                            if (Equality.areEqual(downloadState, preparing)) {
                                stringResource = ComposerUtil.groupedString(composer, 781229327, com.torderel.app.R.string.deliverable_preparing, composer, false);
                            } else {
                                if (Equality.areEqual(downloadState, downloading)) {
                                    stringResource = ComposerUtil.groupedString(composer, 781232657, com.torderel.app.R.string.deliverable_downloading, composer, false);
                                } else {
                                    if (downloadState instanceof ReadyHandle) {
                                        stringResource = ComposerUtil.groupedString(composer, 781235851, com.torderel.app.R.string.deliverable_ready, composer, false);
                                    } else if (downloadState instanceof FailedResult) {
                                        composer.startGroup(781238880);
                                        FailedResult failedResult = (FailedResult) downloadState;
                                        int messageRes;
                                        // The message follows the failure enum's ordinal, so its
                                        // declaration order must match these cases. Ordinal 0
                                        // defers to the remote error code, 1 to 6 map to fixed
                                        // strings, and anything else is treated as unreachable.
                                        switch (failedResult.failure.ordinal()) {
                                            case 0:
                                                {
                                                    ErrorCode errorCode = failedResult.code;
                                                    // A missing error code falls back to
                                                    // ErrorCode.UNEXPECTED, so messageFor always receives
                                                    // a value.
                                                    messageRes = ErrorMessages.messageFor(errorCode == null ? ErrorCode.UNEXPECTED : errorCode);
                                                    break;
                                                }
                                            case 1:
                                                messageRes = com.torderel.app.R.string.download_failed;
                                                break;
                                            case 2:
                                                messageRes = com.torderel.app.R.string.remote_integrity;
                                                break;
                                            case 3:
                                                messageRes = com.torderel.app.R.string.remote_transfer_failed;
                                                break;
                                            case 4:
                                                messageRes = com.torderel.app.R.string.remote_transfer_pending;
                                                break;
                                            case 5:
                                                messageRes = com.torderel.app.R.string.download_save_cancelled;
                                                break;
                                            case 6:
                                                messageRes = com.torderel.app.R.string.download_save_failed;
                                                break;
                                            default:
                                                Errors.unreachable();
                                                return null;
                                        }
                                        stringResource = ChatUtils.getStringResource(messageRes, composer);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startGroup(-1551343780);
                                        composer.endGroup(false);
                                    }
                                }
                            }
                        }
                        // An empty group stands in for the status line when there is no message,
                        // keeping the group structure the same on every pass.
                        if (stringResource != null) {
                            composer.startGroup(-1551268356);
                            TextStyle statusStyle = ((Typography) composer.consume(localTypography)).detailStyle;
                            Modifier statusModifier = androidx.compose.ui.platform.a.a(companion, "deliverable.status");
                            long statusColor;
                            // Failures take the error colour and every other status takes the
                            // secondary text colour; for example, a ready download shows its text
                            // in secondaryText.
                            if (downloadState instanceof FailedResult) {
                                statusColor = colors.error;
                            } else {
                                statusColor = colors.secondaryText;
                            }
                            Texts.text(stringResource, statusModifier, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 48, 0, 65528);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1550972895);
                            composer.endGroup(false);
                        }
                        // Only downloadable fields get the action row; Alignment2.spaceBetween
                        // pushes its children apart.
                        if (downloadable) {
                            composer.startGroup(-1550890962);
                            Modifier actionRowModifier = androidx.compose.foundation.layout.d.e(companion, 1.0F);
                            Row actionRowPolicy = RowPolicyFactory.measurePolicy(Alignment2.spaceBetween, centerVertically, composer, 54);
                            int actionRowHashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalMap actionRowLocalMap = composer.currentLocalMap();
                            Modifier materializedActionRow = ModifierMaterializer.materialize(composer, actionRowModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(actionRowPolicy, composer, setMeasurePolicy);
                            ComposeHelper.set(actionRowLocalMap, composer, setLocalMap);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), actionRowHashCode)) {
                                ComposerUtil.updateCompositeKey(actionRowHashCode, composer, actionRowHashCode, setCompositeKeyHash);
                            }
                            ComposeHelper.set(materializedActionRow, composer, setModifier);
                            // While the state is preparing or downloading, a circular progress
                            // indicator replaces any button; every other state, including null and
                            // a failure, gets a button.
                            if (!Equality.areEqual(downloadState, preparing) && !Equality.areEqual(downloadState, downloading)) {
                                // A ready handle gets the save button. Its callback is rebuilt
                                // only when onAction or the state instance changes, so a click
                                // always carries the current handle.
                                if (downloadState instanceof ReadyHandle) {
                                    composer.startGroup(1951015403);
                                    ButtonColors buttonColors = AppComponents.buttonColors(composer);
                                    RoundedShape shape = Shapes.rounded(999.0F);
                                    Modifier saveModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.c.m(companion,
                                            0.0F, 0.0F, 8.0F, 0.0F, 11), 48.0F, 0.0F, 2), "deliverable.save");
                                    boolean changed = composer.changed(onAction) | composer.changedInstance(downloadState);
                                    Object saveAction = composer.rememberedValue();
                                    if (changed || saveAction == empty) {
                                        saveAction = new CallbackLambda(19, onAction, downloadState);
                                        composer.updateRememberedValue(saveAction);
                                    }
                                    ColorUtils.shapedButton((Supplier2) saveAction, saveModifier, false, shape, buttonColors, null, null, null, KnowledgeContent.SAVE_LABEL, composer, 805306416, 484);
                                    composer.endGroup(false);
                                } else {
                                    // Every state that is neither ready nor in progress, failures
                                    // included, shows the download button, so a failed download
                                    // can be started again.
                                    composer.startGroup(1951434275);
                                    // The button is disabled while activeDownloads has an entry
                                    // under key, so the same field cannot start twice. For
                                    // example, once stateOf(key) returns anything non-null, enabled
                                    // is false.
                                    boolean enabled = activeDownloads.stateOf(key) == null;
                                    Modifier downloadModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(companion,
                                            48.0F, 0.0F, 2), "deliverable.download");
                                    // The TaskRunner click handler is rebuilt when any captured
                                    // input changes; a stale one would start the download with an
                                    // old descriptor, key or session.
                                    boolean changed = composer.changedInstance(downloader) | composer.changedInstance(fieldDescriptor) | composer.changed(key) | composer.changedInstance(sessionContext);
                                    Object downloadAction = composer.rememberedValue();
                                    if (changed || downloadAction == empty) {
                                        downloadAction = new TaskRunner(downloader, fieldDescriptor, key, sessionContext, 9);
                                        composer.updateRememberedValue(downloadAction);
                                    }
                                    // The button's content is a composable lambda that captures
                                    // the download state and colors.
                                    ColorUtils.contentButton((Supplier2) downloadAction, downloadModifier, enabled, null, null, null,
                                            Assertions2.composableLambda(-1439183818, new ScreenContent2(6, downloadState, colors), composer), composer, 805306416, 504);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(1950852033);
                                Modifier progressModifier = androidx.compose.foundation.layout.d.m(androidx.compose.foundation.layout.c.i(companion,
                                        12.0F), 22.0F);
                                ProgressBars.circular(2.0F, 0, 390, 24, colors.progress, 0L, composer, progressModifier);
                                composer.endGroup(false);
                            }
                            // The first endGroup closes the action row node, the second the group
                            // opened for the downloadable branch.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1549458111);
                            composer.endGroup(false);
                        }
                        // Closes the outer column node; when shouldExecute said no, the else
                        // branch jumps over everything emitted last time instead.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // People layout: viewModel holds the people state, state the current
                    // CompanyFilter and session the detail state, each read through getValue at
                    // the point of use.
                    Supplier2 supplier2 = (Supplier2) this.owner;
                    FriendsStore friendsStore = (FriendsStore) this.context;
                    ValueState valueState = (ValueState) this.viewModel;
                    MutableState mutableState = (MutableState) this.state;
                    List items = (List) this.ruleState;
                    Supplier2 supplier22 = (Supplier2) this.label;
                    TileStore tileStore = (TileStore) this.extra;
                    ValueState valueState2 = (ValueState) this.session;
                    DrawPadding drawPadding = (DrawPadding) obj;
                    Composer composer2 = (Composer) obj2;
                    int iIntValue = (Integer) obj3;
                    drawPadding.getClass();
                    // When the caller passed no changed information for the padding receiver (both
                    // low bits clear), it is computed here: 4 when the composer reports a change,
                    // 2 when not. shouldExecute then uses the merged flags.
                    if ((iIntValue & 6) == 0) {
                        iIntValue |= composer2.changed(drawPadding) ? 4 : 2;
                    }
                    if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 0x13) != 18)) {
                        ModifierCompanion companion2 = ModifierCompanion.INSTANCE;
                        // The column's modifier is built from the padding receiver and then passed
                        // through withSemanticsCleared.
                        Modifier modifierM = CollabUtilsKt.withSemanticsCleared(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(companion2,
                                1.0F), drawPadding), 16.0F, 0.0F, 2));
                        SpacedArrangement spacing = new SpacedArrangement(8.0F, new SpacingAlignment(1, (byte) 0));
                        HorizontalAlignment start = Alignment.Start;
                        Column columnMeasurePolicy2 = BoxMeasurePolicyFactory.measurePolicy(spacing, start, composer2, 6);
                        int i72 = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap localMap2 = composer2.currentLocalMap();
                        Modifier materialized2 = ModifierMaterializer.materialize(composer2, modifierM);
                        ComposeNodesHolder.companion.getClass();
                        ComposeApplier composeApplier2 = ComposeNodeDefaults.factory;
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(composeApplier2);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter nodeSetter3 = ComposeNodeDefaults.setMeasurePolicy;
                        ComposeHelper.set(columnMeasurePolicy2, composer2, nodeSetter3);
                        NodeSetter nodeSetter4 = ComposeNodeDefaults.setLocalMap;
                        ComposeHelper.set(localMap2, composer2, nodeSetter4);
                        NodeSetter nodeSetter5 = ComposeNodeDefaults.setCompositeKeyHash;
                        if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), i72)) {
                            ComposerUtil.updateCompositeKey(i72, composer2, i72, nodeSetter5);
                        }
                        NodeSetter nodeSetter6 = ComposeNodeDefaults.setModifier;
                        ComposeHelper.set(materialized2, composer2, nodeSetter6);
                        // A busy state adds a linear progress bar; both branches share the
                        // endGroup that follows.
                        if (((PeopleState) valueState.getValue()).busy) {
                            composer2.startGroup(1058246994);
                            ProgressBars.linear(0.0F, 0, 6, 30, 0L, 0L, composer2, androidx.compose.foundation.layout.d.e(companion2, 1.0F));
                        } else {
                            composer2.startGroup(-1554035424);
                        }
                        composer2.endGroup(false);
                        // error holds a string resource id; when present, it is resolved and shown
                        // as an error-severity StatusChip.
                        Number number = ((PeopleState) valueState.getValue()).error;
                        if (number == null) {
                            composer2.startGroup(-1554008207);
                        } else {
                            composer2.startGroup(-1554008206);
                            AppComponents.StatusChip(ChatUtils.getStringResource(number.intValue(), composer2), Severity.ERROR, null, null, null, composer2, 48, 28);
                        }
                        composer2.endGroup(false);
                        if ((CompanyFilter) mutableState.getValue() == CompanyFilter.TEAM && supplier2 != null) {
                            composer2.startGroup(1058252722);
                            PeopleScreen.NavButton(com.torderel.app.R.string.team_todos, 48, 4, null, composer2, supplier2, true);
                        } else {
                            composer2.startGroup(-1553857856);
                        }
                        composer2.endGroup(false);
                        // Until the people state reports loaded, no tab content is drawn, only an
                        // empty group.
                        if (((PeopleState) valueState.getValue()).loaded) {
                            composer2.startGroup(-1558890272);
                            // A movable group keyed by the current filter gives each tab its own
                            // identity, so state remembered inside one tab is not handed to
                            // another when the filter changes.
                            composer2.startMovableGroup(1058256877, (CompanyFilter) mutableState.getValue());
                            // Dispatch is by ordinal, so the CompanyFilter declaration order must
                            // match these eight cases; any other ordinal is treated as
                            // unreachable.
                            switch (((CompanyFilter) mutableState.getValue()).ordinal()) {
                                case 0:
                                    {
                                        composer2.startGroup(1058258320);
                                        // Ordinal 0 lays out a vertically scrolling column whose
                                        // scroll state comes from rememberRetained.
                                        Modifier scrollModifier = TaskRequestUtils.scrollModifier(companion2, TaskRequestUtils.rememberRetained(composer2), true);
                                        Column columnMeasurePolicy3 = BoxMeasurePolicyFactory.measurePolicy(Alignment2.top, start, composer2, 0);
                                        int i9 = Long.hashCode(composer2.compoundKeyHash);
                                        LocalMap localMap3 = composer2.currentLocalMap();
                                        Modifier materialized3 = ModifierMaterializer.materialize(composer2, scrollModifier);
                                        composer2.startNode();
                                        if (composer2.inserting) {
                                            composer2.createNode(composeApplier2);
                                        } else {
                                            composer2.useNode();
                                        }
                                        ComposeHelper.set(columnMeasurePolicy3, composer2, nodeSetter3);
                                        ComposeHelper.set(localMap3, composer2, nodeSetter4);
                                        if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), i9)) {
                                            ComposerUtil.updateCompositeKey(i9, composer2, i9, nodeSetter5);
                                        }
                                        ComposeHelper.set(materialized3, composer2, nodeSetter6);
                                        // The profile card is drawn only when me is non-null;
                                        // otherwise an empty group keeps the slot.
                                        SocialProfile socialProfile2 = ((PeopleState) valueState.getValue()).me;
                                        if (socialProfile2 == null) {
                                            composer2.startGroup(-2104804534);
                                        } else {
                                            composer2.startGroup(-2104804533);
                                            PeopleScreen.ProfileCard(socialProfile2, tileStore, composer2, 64);
                                        }
                                        composer2.endGroup(false);
                                        ChatUtils.RenderItemList(items, composer2, 0);
                                        if (supplier22 != null) {
                                            composer2.startGroup(-622082383);
                                            PeopleScreen.NavButton(com.torderel.app.R.string.collab_groups, 48, 4, null, composer2, supplier22, true);
                                        } else {
                                            composer2.startGroup(-2104631832);
                                        }
                                        composer2.endGroup(false);
                                        composer2.startGroup(-622076534);
                                        // Builds navigation buttons for the other tabs by dropping
                                        // the first entry and then filtering. For example, with
                                        // eight entries and an empty company list, seven remain
                                        // after the drop and six buttons are drawn.
                                        Iterable filters = CollectionUtils.drop(CompanyFilter.ENTRIES, 1);
                                        ArrayList arrayList = new ArrayList<>();
                                        for (Object entry : filters) {
                                            // The companies tab only shows when there are companies.
                                            if ((CompanyFilter) entry == CompanyFilter.COMPANIES && ((DetailState) valueState2.getValue()).items.isEmpty()) {
                                                continue;
                                            }
                                            arrayList.add(entry);
                                        }
                                        int size = arrayList.size();
                                        int index = 0;
                                        while (index < size) {
                                            Object entry = arrayList.get(index);
                                            index++;
                                            CompanyFilter companyFilter = (CompanyFilter) entry;
                                            int i10 = companyFilter.labelRes;
                                            // The lambda is remembered per loop position, and
                                            // comparing the ordinal rebuilds it when a different
                                            // filter lands at that position, as happens when the
                                            // filtered list grows or shrinks.
                                            boolean zG2 = composer2.changed(mutableState) | composer2.changedValue(companyFilter.ordinal());
                                            Object objP2 = composer2.rememberedValue();
                                            if (zG2 || objP2 == empty) {
                                                objP2 = new FilterSelector(9, companyFilter, mutableState);
                                                composer2.updateRememberedValue(objP2);
                                            }
                                            PeopleScreen.NavButton(i10, 48, 4, null, composer2, (Supplier2) objP2, true);
                                        }
                                        composer2.endGroup(false);
                                        // Closes the scrolling column node; the next call closes
                                        // the group for ordinal 0.
                                        composer2.endGroup(true);
                                        composer2.endGroup(false);
                                        break;
                                    }
                                case 1:
                                    {
                                        composer2.startGroup(-1553065775);
                                        SocialProfile socialProfile3 = ((PeopleState) valueState.getValue()).me;
                                        if (socialProfile3 == null) {
                                            composer2.startGroup(-1553065776);
                                            composer2.endGroup(false);
                                        } else {
                                            composer2.startGroup(-1553065775);
                                            // ProfilePage receives true as its second argument
                                            // only while the state is not busy.
                                            PeopleScreen.ProfilePage(socialProfile3, !((PeopleState) valueState.getValue()).busy, friendsStore, tileStore, composer2, 4608);
                                            composer2.endGroup(false);
                                        }
                                        composer2.endGroup(false);
                                        break;
                                    }
                                case 2:
                                    composer2.startGroup(1058282582);
                                    PeopleScreen.ListSection((PeopleState) valueState.getValue(), friendsStore, composer2, 72);
                                    composer2.endGroup(false);
                                    break;
                                case 3:
                                    composer2.startGroup(1058284632);
                                    PeopleScreen.PendingSection((PeopleState) valueState.getValue(), friendsStore, composer2, 72);
                                    composer2.endGroup(false);
                                    break;
                                case 4:
                                    composer2.startGroup(1058286722);
                                    PeopleScreen.ActionSection((PeopleState) valueState.getValue(), friendsStore, onAction, composer2, 72);
                                    composer2.endGroup(false);
                                    break;
                                case 5:
                                    {
                                        composer2.startGroup(1058289551);
                                        // StateAction is rebuilt when the people-state holder or
                                        // the store changes, and is passed to ExposedDropdown as
                                        // its handler.
                                        boolean zG3 = composer2.changed(valueState) | composer2.changedInstance(friendsStore);
                                        Object objP3 = composer2.rememberedValue();
                                        if (zG3 || objP3 == empty) {
                                            objP3 = new StateAction(9, valueState, friendsStore);
                                            composer2.updateRememberedValue(objP3);
                                        }
                                        AppHelpers2.ExposedDropdown(0, 511, null, null, null, composer2, null, (ob1) objP3, null, null, null, false,
                                                false);
                                        composer2.endGroup(false);
                                        break;
                                    }
                                case 6:
                                    {
                                        composer2.startGroup(1058306259);
                                        PeopleState peopleState = (PeopleState) valueState.getValue();
                                        boolean zG4 = composer2.changedInstance(friendsStore);
                                        Object objP4 = composer2.rememberedValue();
                                        if (zG4 || objP4 == empty) {
                                            // Method references to enrol and unbind on the store
                                            // are remembered per store instance, so recomposition
                                            // reuses them until the store changes.
                                            objP4 = new SessionSuspendLambda(0, friendsStore, FriendsStore.class, "enrol", "enrol()V", 0, 0);
                                            composer2.updateRememberedValue(objP4);
                                        }
                                        Supplier2 enrolAction = (Supplier2) (FunctionReference) objP4;
                                        boolean zG5 = composer2.changedInstance(friendsStore);
                                        Object objP5 = composer2.rememberedValue();
                                        if (zG5 || objP5 == empty) {
                                            objP5 = new DispatchLambda(1, friendsStore, FriendsStore.class, "unbind",
                                                    "unbind(Lcom/torderel/app/DeviceBinding;)V", 0, 18);
                                            composer2.updateRememberedValue(objP5);
                                        }
                                        PeopleScreen.DevicesPage(peopleState, enrolAction, (CompletionHandler) (FunctionReference) objP5, composer2, 8);
                                        composer2.endGroup(false);
                                        break;
                                    }
                                case 7:
                                    {
                                        composer2.startGroup(1058276127);
                                        DetailState detailState = (DetailState) valueState2.getValue();
                                        boolean zG6 = composer2.changedInstance(friendsStore);
                                        Object objP6 = composer2.rememberedValue();
                                        if (zG6 || objP6 == empty) {
                                            // CompanyAction wraps the store for CompaniesList and
                                            // is rebuilt only for a different store instance.
                                            objP6 = new CompanyAction(friendsStore, 3);
                                            composer2.updateRememberedValue(objP6);
                                        }
                                        PeopleScreen.CompaniesList(detailState, (CompletionHandler) objP6, composer2, 8);
                                        composer2.endGroup(false);
                                        break;
                                    }
                                default:
                                    composer2.startGroup(1058257731);
                                    composer2.endGroup(false);
                                    // Any other ordinal closes its empty group, reaches
                                    // Errors.unreachable, and null is returned.
                                    Errors.unreachable();
                                    return null;
                            }
                            // Closes the movable group, then the loaded-content group.
                            composer2.endGroup(false);
                            composer2.endGroup(false);
                        } else {
                            composer2.startGroup(-1552165504);
                            composer2.endGroup(false);
                        }
                        // Closes the people column node.
                        composer2.endGroup(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
