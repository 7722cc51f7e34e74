/*
 * Renders one item of a list as Compose UI, picking one of seven layouts by variant: chat cards,
 * conversation rows, device-and-task rows, bound device rows with an unbind button, blocked
 * people, friend requests and team previews. Each call gets a scope, an item index, the composer
 * and a changed bitmask. It reads items.get(index) and builds the row inside a group with a key
 * per variant, or skips the group when nothing relevant changed. The first and second fields carry
 * collaborators such as callbacks, stores, state holders and theme colors, and each branch casts
 * them differently. Click callbacks live in the composer's remembered slots and are rebuilt only
 * when their captured inputs change.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one list, and the four fields mean different things per variant, so callers
 * must pass list, first and second in the shapes the chosen branch casts them to, or a
 * ClassCastException follows at composition time.
 */
public final class ChatListItemContent implements Function4 {
    /**
     * Selects the switch branch in invoke: 0 to 5 pick explicit layouts, and any other value falls
     * to the team preview branch, which needs items to be an ArrayList.
     */
    public final int variant;
    /**
     * Source rows, read by the index argument of invoke; an index outside the list's bounds throws
     * from get rather than being clamped.
     */
    public final List items;
    /**
     * Per variant this is the log buffer (0), the shared row click callback (1), the two-argument
     * task handler (2), PeopleState (3 and 5), FriendsStore (4) or SearchStore (default).
     */
    public final Object first;
    /**
     * Per variant this is a state holder of ChatUiState (0), ThemeColors (1 and 2), the unbind
     * handler (3), a holder of PeopleState (4), FriendsStore (5) or a String passed into the
     * report action (default).
     */
    public final Object second;

    public ChatListItemContent(List list, Object obj, Object obj2, int i) {
        this.variant = i;
        this.items = list;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Every branch returns the shared UnitValue and must close each group and node it opens, in
     * reverse order, so the composer's nesting stays balanced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns for an unused slot; comparing against it makes
        // each callback get created on the first composition even when no input reports a change.
        EmptyMarker emptyMarker = ValueHolder.empty;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj5 = this.second;
        Object obj6 = this.first;
        Object obj7 = this.items;
        switch (i) {
            case 0: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                LogBuffer logBuffer = (LogBuffer) obj6;
                // Bits 6 hold the scope's change state; when the caller left them at zero the
                // composer is asked, and 4 is stored if the scope changed, 2 if not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                // Bits 48 do the same for the index: 32 if it differs from the last pass, 16 if it
                // is the same.
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // Worked number: scope unchanged (2), index unchanged (16) and bit 128 set by the
                // caller give flags & 147 = 146, so false is passed and the row may be skipped; if
                // bit 128 is clear the masked value can never reach 146, so true is passed.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // The item is read only after the skip check, so a skipped pass never touches
                    // the list.
                    ChatItem chatItem = (ChatItem) ((List) obj7).get(index);
                    // Each branch opens its own keyed group here and must close it with the
                    // end(false) at the bottom of the branch.
                    composer.startReplaceGroup(-597579323);
                    // Falls back to the second name when the title is blank
                    String title = ChatUtils.isBlank(chatItem.title) ? chatItem.fallbackTitle : chatItem.title;
                    // Accessibility text is formatted from the resolved title and the chat id; it
                    // also serves as the key of the remembered semantics block below.
                    String description = StringResources.formattedStringResource(R.string.chats_open, new Object[]{title, chatItem.id}, composer);
                    // Cards are disabled while the chat UI state reports busy.
                    boolean enabled = !((ChatUiState) ((MutableState) obj5).getValue()).busy;
                    Modifier fullWidth = androidx.compose.foundation.layout.d.e(companion, 1.0f);
                    boolean descriptionChanged = composer.changed(description);
                    Object semanticsBlock = composer.rememberedValue();
                    // The semantics block is rebuilt only when the description text changed or the
                    // slot is still empty; otherwise the stored ChatOpenAction is reused.
                    if (descriptionChanged || semanticsBlock == emptyMarker) {
                        semanticsBlock = new ChatOpenAction(1, description);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Modifier itemModifier = SemanticsModifiers.semantics(fullWidth, false, (Function1) semanticsBlock);
                    // The non-short-circuit | runs both changedInstance calls on every pass, so
                    // each input is checked and recorded even when the first one already differs.
                    boolean clickChanged = composer.changedInstance(logBuffer) | composer.changedInstance(chatItem);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == emptyMarker) {
                        onClick = new ClickAction(5, logBuffer, chatItem);
                        composer.updateRememberedValue(onClick);
                    }
                    // The card gets the remembered click, the semantics modifier and the enabled
                    // flag, and its body is a composable lambda that draws the resolved title for
                    // this chat item.
                    ColorUtils.clickableCard((Function0) onClick, itemModifier, enabled, null, null, null, LambdaFactory.composableLambda(1327289449, new ChatTitleContent(0, title, chatItem), composer), composer, 805306368, 504);
                    composer.end(false);
                } else {
                    // Scope and index are unchanged, so the content emitted last time is kept
                    // without reading the list.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                ThemeColors themeColors = (ThemeColors) obj5;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Conversation rows show the item's title and subtitle with a trailing arrow;
                    // every row runs the same callback taken from first.
                    Conversation conversation = (Conversation) ((List) obj7).get(index);
                    composer.startReplaceGroup(1578844115);
                    // The modifier chain is built inside out from the companion: fraction 1.0,
                    // then 52.0, then the click handler from first, then 4.0 and 10.0. The
                    // callback is passed directly rather than remembered, so all rows share it.
                    Modifier rowModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(companion, 1.0f), 52.0f, 0.0f, 2), false, null, null, (Function0) obj6, 15), 4.0f, 10.0f);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    // Children are spaced apart and centered vertically, so the weighted text
                    // column fills the free width and the arrow sits at the far end.
                    RowLayoutPolicy rowPolicy = ComposeCache.rememberCache(Arrangements.spaceBetween, verticalAlignment, composer, 54);
                    // The compound key hash marks this node's position; it is written to the node
                    // only when inserting or when the stored value differs, which avoids redundant
                    // updates on recomposition.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeUi.materializeModifier(composer, rowModifier);
                    NodeFactory constructor = ComposeNodeDefaults.constructor;
                    // On first insertion a new node is created from the constructor; later passes
                    // reuse the existing node and only refresh its measure policy, locals, key
                    // hash and modifier below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeHelper.updateNode(rowPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeDefaults.setLocals;
                    ComposeHelper.updateNode(locals, composer, setLocals);
                    NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.setModifier;
                    // Applies the row modifier and returns a weight element of 1.0, which then
                    // becomes the text column's modifier so the column takes the space beside the
                    // arrow.
                    LayoutWeightElement weightElement = ComposerUtil.setModifierAndWeight(composer, materialized, setModifier, 1.0f, true);
                    // Column stacks title and subtitle with 2.0 spacing, aligned to the start.
                    ColumnLayoutPolicy columnPolicy = BoxMeasurePolicyFactory.measurePolicy(new SpacedArrangement(2.0f, new SpacingAlignment(1, (byte) 0)), Alignments.start, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ComposeUi.materializeModifier(composer, weightElement);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.updateNode(columnPolicy, composer, setMeasurePolicy);
                    ComposeHelper.updateNode(columnLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        ComposerUtil.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeHelper.updateNode(columnModifier, composer, setModifier);
                    String title = conversation.title;
                    LocalKey typographyKey = ThemeLocals.typography;
                    TextStyle titleStyle = ((AppTheme) composer.consume(typographyKey)).titleStyle;
                    // Title uses the theme title style and color; the subtitle below uses the same
                    // call shape with the subtitle style and color.
                    TextFieldInternals.BasicField(title, null, themeColors.titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
                    String subtitle = conversation.subtitle;
                    TextStyle subtitleStyle = ((AppTheme) composer.consume(typographyKey)).subtitleStyle;
                    TextFieldInternals.BasicField(subtitle, null, themeColors.subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 3120, 55290);
                    // Closes the column node; the next end(true) closes the row node and
                    // end(false) the replace group, and this order must match the opening order.
                    composer.end(true);
                    IconStyle iconStyle = AppIcons.defaultStyle;
                    VectorIcon arrowIcon = AppIcons.trailingArrow();
                    long iconColor = themeColors.iconColor;
                    // Arrow icon with size 16.0, tinted with the theme icon color.
                    IconView.icon(arrowIcon, null, androidx.compose.foundation.layout.d.m(companion, 16.0f), iconColor, composer, 432, 0);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Function2 function2 = (Function2) obj6;
                ThemeColors themeColors = (ThemeColors) obj5;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Each item pairs a DeviceInfo with a RemoteTask; the row shows the task title
                    // over the device name.
                    Pair pair = (Pair) ((List) obj7).get(index);
                    composer.startReplaceGroup(-1542122516);
                    DeviceInfo deviceInfo = (DeviceInfo) pair.getFirst();
                    RemoteTask remoteTask = (RemoteTask) pair.getSecond();
                    Modifier baseModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(companion, 1.0f), 52.0f, 0.0f, 2);
                    // The callback captures the handler and both halves of the pair, so it is
                    // rebuilt when any of the three changes; unlike variant 1, each row keeps its
                    // own remembered callback.
                    boolean clickChanged = composer.changed(function2) | composer.changedInstance(deviceInfo) | composer.changedInstance(remoteTask);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == emptyMarker) {
                        onClick = new ItemClickAction(0, function2, deviceInfo, remoteTask);
                        composer.updateRememberedValue(onClick);
                    }
                    // Same modifier chain as variant 1, but with the per-item remembered callback.
                    Modifier rowModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(baseModifier, false, null, null, (Function0) onClick, 15), 4.0f, 10.0f);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    RowLayoutPolicy rowPolicy = ComposeCache.rememberCache(Arrangements.spaceBetween, verticalAlignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeUi.materializeModifier(composer, rowModifier);
                    NodeFactory constructor = ComposeNodeDefaults.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeHelper.updateNode(rowPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeDefaults.setLocals;
                    ComposeHelper.updateNode(locals, composer, setLocals);
                    NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.setModifier;
                    LayoutWeightElement weightElement = ComposerUtil.setModifierAndWeight(composer, materialized, setModifier, 1.0f, true);
                    ColumnLayoutPolicy columnPolicy = BoxMeasurePolicyFactory.measurePolicy(new SpacedArrangement(2.0f, new SpacingAlignment(1, (byte) 0)), Alignments.start, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ComposeUi.materializeModifier(composer, weightElement);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.updateNode(columnPolicy, composer, setMeasurePolicy);
                    ComposeHelper.updateNode(columnLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        ComposerUtil.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeHelper.updateNode(columnModifier, composer, setModifier);
                    // The conditional resource lookup gets its own group, so the blank branch,
                    // which reads a string resource, and the plain branch keep the composer's slot
                    // layout consistent.
                    composer.startReplaceGroup(1243691466);
                    String taskTitle = remoteTask.title;
                    // When ChatUtils.isBlank reports the task title as blank, the untitled
                    // conversation string is shown instead.
                    String title = ChatUtils.isBlank(taskTitle) ? StringResources.stringResource(R.string.conversation_untitled, composer) : taskTitle;
                    composer.end(false);
                    LocalKey typographyKey = ThemeLocals.typography;
                    TextStyle titleStyle = ((AppTheme) composer.consume(typographyKey)).titleStyle;
                    TextFieldInternals.BasicField(title, null, themeColors.titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
                    String deviceName = deviceInfo.name;
                    TextStyle subtitleStyle = ((AppTheme) composer.consume(typographyKey)).subtitleStyle;
                    // The device name uses the subtitle style but default values for the remaining
                    // arguments, unlike the title line above.
                    TextFieldInternals.BasicField(deviceName, null, themeColors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
                    composer.end(true);
                    IconStyle iconStyle = AppIcons.defaultStyle;
                    VectorIcon arrowIcon = AppIcons.trailingArrow();
                    long iconColor = themeColors.iconColor;
                    IconView.icon(arrowIcon, null, androidx.compose.foundation.layout.d.m(companion, 16.0f), iconColor, composer, 432, 0);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Function1 onUnbind = (Function1) obj5;
                PeopleState peopleState = (PeopleState) obj6;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Device rows hold an optional section header, the device details, an unbind
                    // button with confirmation and a divider, all in one column node.
                    DeviceRecord deviceRecord = (DeviceRecord) ((List) obj7).get(index);
                    composer.startReplaceGroup(-1903682384);
                    // Column with top arrangement and start alignment, on the plain companion
                    // modifier.
                    ColumnLayoutPolicy columnPolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeUi.materializeModifier(composer, companion);
                    NodeFactory constructor = ComposeNodeDefaults.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.updateNode(columnPolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.updateNode(locals, composer, ComposeNodeDefaults.setLocals);
                    NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeHelper.updateNode(materialized, composer, ComposeNodeDefaults.setModifier);
                    // Marks the entry for this device while it is bound
                    if (Equality.areEqual(deviceRecord.id, peopleState.localDeviceId) && peopleState.enrollment == DeviceInfo2.BOUND) {
                        // The two branches open groups with different keys, so the composer can
                        // tell the header and no-header layouts apart when the bind state flips;
                        // both close through the shared end(false) below.
                        composer.startReplaceGroup(-1718782477);
                        AppComponents.SectionHeader(StringResources.stringResource(R.string.people_this_phone, composer), null, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1742595417);
                    }
                    composer.end(false);
                    // Device details are drawn by DeviceRowContent with variant 4, wrapped in a
                    // composable lambda.
                    SnapshotProvider.render(null, LambdaFactory.composableLambda(1560510846, new DeviceRowContent(4, deviceRecord), composer), composer, 48, 1);
                    // A movable group keyed by the record ties the unbind callback's remembered
                    // slot to this device rather than to its list position.
                    composer.startMovableGroup(-1718778081, deviceRecord);
                    String deviceId = deviceRecord.id;
                    boolean enabled = !peopleState.busy;
                    // Rebuilt when the unbind handler or the record changes.
                    boolean clickChanged = composer.changed(onUnbind) | composer.changedInstance(deviceRecord);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == emptyMarker) {
                        onClick = new ClickAction(12, onUnbind, deviceRecord);
                        composer.updateRememberedValue(onClick);
                    }
                    // The button shows the unbind label, asks for confirmation with the confirm
                    // string, carries the device id, and is disabled while the people state is
                    // busy.
                    PeopleButtons.confirmedActionButton(R.string.people_unbind, R.string.people_confirm_unbind, 0, deviceId, composer, (Function0) onClick, enabled);
                    composer.end(false);
                    ColorUtils.divider(null, 0.0f, 0L, composer, 0, 7);
                    // Closes the column node, then the replace group.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                FriendsStore friendsStore = (FriendsStore) obj6;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Blocked entries emit a name row, an unblock button and a divider straight
                    // into the caller's scope, with no wrapping layout node.
                    SocialBlock socialBlock = (SocialBlock) ((List) obj7).get(index);
                    composer.startReplaceGroup(1615565070);
                    PeopleButtons.personRow(socialBlock.displayName, socialBlock.publicId, composer, 0);
                    // The busy flag comes from the people state holder in second and disables the
                    // unblock button while it is set.
                    boolean enabled = !((PeopleState) ((ValueState) obj5).getValue()).busy;
                    String userId = socialBlock.publicId;
                    // Rebuilt when the store or the entry instance changes.
                    boolean clickChanged = composer.changedInstance(friendsStore) | composer.changedInstance(socialBlock);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == emptyMarker) {
                        onClick = new ClickAction(13, friendsStore, socialBlock);
                        composer.updateRememberedValue(onClick);
                    }
                    PeopleButtons.actionButton(R.string.people_unblock, 0, 0, userId, composer, (Function0) onClick, enabled);
                    ColorUtils.divider(null, 0.0f, 0L, composer, 0, 7);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                PeopleState peopleState = (PeopleState) obj6;
                FriendsStore friendsStore = (FriendsStore) obj5;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Friend requests show a line combining direction and status, an optional
                    // message, action buttons only while pending, and a divider.
                    SocialRequest socialRequest = (SocialRequest) ((List) obj7).get(index);
                    composer.startReplaceGroup(1868119934);
                    String direction = socialRequest.direction;
                    String status = socialRequest.status;
                    // Only the exact string incoming counts as incoming; any other direction is
                    // shown as outgoing and gets the withdraw button.
                    boolean incoming = Equality.areEqual(direction, "incoming");
                    // Status is dereferenced here and message further down without null checks, so
                    // both must be non-null.
                    int statusHash = status.hashCode();
                    int statusLabel;
                    // This is a string switch, and each hash test is confirmed with equals. Any
                    // value other than accepted, rejected or withdrawn, including an unknown or
                    // differently cased status, gets the pending label; rejected is shown as
                    // declined.
                    if (statusHash != -2146525273) {
                        if (statusHash != -608496514) {
                            if (statusHash == 917264036 && status.equals("withdrawn")) {
                                statusLabel = R.string.people_withdrawn;
                            } else {
                                statusLabel = R.string.people_pending;
                            }
                        } else if (status.equals("rejected")) {
                            statusLabel = R.string.people_declined;
                        } else {
                            statusLabel = R.string.people_pending;
                        }
                    } else if (status.equals("accepted")) {
                        statusLabel = R.string.people_accepted;
                    } else {
                        statusLabel = R.string.people_pending;
                    }
                    ColumnLayoutPolicy columnPolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeUi.materializeModifier(composer, companion);
                    NodeFactory constructor = ComposeNodeDefaults.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeHelper.updateNode(columnPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeDefaults.setLocals;
                    ComposeHelper.updateNode(locals, composer, setLocals);
                    NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.setModifier;
                    ComposeHelper.updateNode(materialized, composer, setModifier);
                    PeopleButtons.personRow(socialRequest.displayName, socialRequest.publicId, composer, 0);
                    // Formats people_request_state with the direction label, then the status
                    // label; for example, an outgoing rejected request gets the outgoing and
                    // declined strings as its two arguments.
                    TextFieldInternals.BasicField(StringResources.formattedStringResource(R.string.people_request_state,
                            new Object[]{StringResources.stringResource(incoming ? R.string.people_incoming : R.string.people_outgoing, composer),
                            StringResources.stringResource(statusLabel, composer)}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 131070);
                    // The message is drawn only when non-empty; the empty branch still opens a
                    // group with its own key, so both branches add exactly one group.
                    if (socialRequest.message.length() > 0) {
                        composer.startReplaceGroup(-871315236);
                        TextFieldInternals.BasicField(socialRequest.message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.startReplaceGroup(-1240948357);
                    }
                    composer.end(false);
                    // Buttons depend on an exact pending status, so an unknown status shows the
                    // pending label from the fallback above but gets no buttons.
                    if (status.equals("pending")) {
                        composer.startReplaceGroup(-871312474);
                        // Row with start arrangement and top alignment, holding either the accept
                        // and decline pair or the single withdraw button.
                        RowLayoutPolicy rowPolicy = ComposeCache.rememberCache(Arrangements.start, Alignments.top, composer, 0);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ComposeContext rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ComposeUi.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.updateNode(rowPolicy, composer, setMeasurePolicy);
                        ComposeHelper.updateNode(rowLocals, composer, setLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtil.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeHelper.updateNode(rowModifier, composer, setModifier);
                        if (incoming) {
                            composer.startReplaceGroup(-430743375);
                            boolean acceptEnabled = !peopleState.busy;
                            String acceptUserId = socialRequest.publicId;
                            // Accept and decline each use their own remembered slot, in this
                            // order; RequestAction is built with 0 for accept, 1 for decline and 2
                            // for withdraw.
                            boolean acceptChanged = composer.changedInstance(friendsStore) | composer.changedInstance(socialRequest);
                            Object onAccept = composer.rememberedValue();
                            if (acceptChanged || onAccept == emptyMarker) {
                                onAccept = new RequestAction(friendsStore, socialRequest, 0);
                                composer.updateRememberedValue(onAccept);
                            }
                            PeopleButtons.actionButton(R.string.people_accept, 0, 0, acceptUserId, composer, (Function0) onAccept, acceptEnabled);
                            boolean declineEnabled = !peopleState.busy;
                            String declineUserId = socialRequest.publicId;
                            boolean declineChanged = composer.changedInstance(friendsStore) | composer.changedInstance(socialRequest);
                            Object onDecline = composer.rememberedValue();
                            if (declineChanged || onDecline == emptyMarker) {
                                onDecline = new RequestAction(friendsStore, socialRequest, 1);
                                composer.updateRememberedValue(onDecline);
                            }
                            PeopleButtons.actionButton(R.string.people_decline, 0, 0, declineUserId, composer, (Function0) onDecline, declineEnabled);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-430455726);
                            boolean withdrawEnabled = !peopleState.busy;
                            String withdrawUserId = socialRequest.publicId;
                            boolean withdrawChanged = composer.changedInstance(friendsStore) | composer.changedInstance(socialRequest);
                            Object onWithdraw = composer.rememberedValue();
                            if (withdrawChanged || onWithdraw == emptyMarker) {
                                onWithdraw = new RequestAction(friendsStore, socialRequest, 2);
                                composer.updateRememberedValue(onWithdraw);
                            }
                            PeopleButtons.actionButton(R.string.people_withdraw, 0, 0, withdrawUserId, composer, (Function0) onWithdraw, withdrawEnabled);
                            composer.end(false);
                        }
                        // Closes the button row node, then the pending group.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Statuses other than pending open and close an empty group, so both
                        // branches add one group before the divider.
                        composer.startReplaceGroup(-1240391845);
                        composer.end(false);
                    }
                    ColorUtils.divider(null, 0.0f, 0L, composer, 0, 7);
                    // Closes the column node and then this variant's replace group.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScopeHolder scope = (ColumnScopeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                String str = (String) obj5;
                SearchStore searchStore = (SearchStore) obj6;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // Items are cast to ArrayList, so this branch throws for any other List
                    // implementation; every variant outside 0 to 5 ends up here.
                    TeamPreview teamPreview = (TeamPreview) ((ArrayList) ((List) obj7)).get(index);
                    composer.startReplaceGroup(902276637);
                    // Team name in the theme caption style.
                    TextFieldInternals.BasicField(teamPreview.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(ThemeLocals.typography)).captionStyle, composer, 0, 0, 65534);
                    String previewName = teamPreview.name;
                    // Rebuilt when the search store, the string from second or the preview
                    // changes, so the report action always captures current values.
                    boolean clickChanged = composer.changedInstance(searchStore) | composer.changed(str) | composer.changedInstance(teamPreview);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == emptyMarker) {
                        onClick = new ItemClickAction(2, searchStore, str, teamPreview);
                        composer.updateRememberedValue(onClick);
                    }
                    // Report button for this preview, carrying the preview name and the remembered
                    // callback.
                    AppSupport.renderActionButton(R.string.team_preview_report, 0, 2, previewName, composer, (Function0) onClick, false);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
