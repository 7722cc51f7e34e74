/*
 * Renders one approval card for a remote decision when called as a composable with a Composer and
 * change flags. It stacks, in one column, a header row with an optional icon and the title, an
 * optional chip for the turn's profile and network, and a detail block when the text in
 * settings.quaternary is non-empty. Profile and network lines and a boundary note follow, then
 * either the question renderer or the action renderer, a task-grant note, an optional request row
 * and a footer. settings.isQuestion() decides which of these parts appear. Expansion and grant
 * state come from MutableState fields captured at construction, so each recomposition shows their
 * current values.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.torderel.app.R;
import java.util.List;
import java.util.Set;

public final class ApprovalSheet implements Function2 {
    /**
     * The decision being shown. Its turn state drives the chip and the profile and network lines,
     * and its id and digest key the question group.
     */
    public final RemoteDecision decision;
    /**
     * quaternary holds the detail text and tertiary the folder Entry or null. isQuestion()
     * switches between the question layout and the action layout.
     */
    public final StateHolder2 settings;
    public final ThemeColors colors;
    public final String scopeId;
    public final CommandManager detailsSheet;
    /**
     * Passed to both renderers. When its boundary is non-null, a request row is added near the end
     * of the card.
     */
    public final FolderModel folderSheet;
    public final Modifier2 sheetModifier;
    public final boolean allowExpand;
    /**
     * Handed to the action renderer through a cached StateUpdate callback; the question layout
     * never reads it.
     */
    public final MutableState expanded;
    public final String title;
    /**
     * Expanded state of the detail text. It is passed to DecisionBody and is also read by the
     * toggle to pick its label.
     */
    public final MutableState detailState;
    public final AttachmentList onExpand;
    public final DesktopsState folderRepository;
    /**
     * Only the value AccountAction.ALLOW_TASK shows the task-granted caption.
     */
    public final MutableState taskGrant;
    public final DecisionKey sheetStyle;

    /**
     * Only captures references; the values behind the MutableState fields are read later, during
     * each composition.
     */
    public ApprovalSheet(boolean enabled, RemoteDecision decision, StateHolder2 settings, ThemeColors colors, String scopeId, CommandManager detailsSheet, FolderModel folderSheet, Modifier2 sheetModifier, boolean allowExpand, MutableState expanded, String title, MutableState detailState, AttachmentList onExpand, DesktopsState folderRepository, MutableState taskGrant, DecisionKey sheetStyle) {
        this.decision = decision;
        this.settings = settings;
        this.colors = colors;
        this.scopeId = scopeId;
        this.detailsSheet = detailsSheet;
        this.folderSheet = folderSheet;
        this.sheetModifier = sheetModifier;
        this.allowExpand = allowExpand;
        this.expanded = expanded;
        this.title = title;
        this.detailState = detailState;
        this.onExpand = onExpand;
        this.folderRepository = folderRepository;
        this.taskGrant = taskGrant;
        this.sheetStyle = sheetStyle;
    }

    /**
     * obj is the Composer and obj2 the change flags. Returns Unit after emitting the card or after
     * skipping it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder2 settings = this.settings;
        // Detail text. The long-content check, the size summary and the body all derive from this
        // one string.
        String str = (String) settings.quaternary;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
        // When the composer reports that nothing needs to run for these flags, the else branch
        // skips the whole group and the content from the previous composition stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier companion = Modifier.INSTANCE;
            Modifier2 l = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.e(companion, 1.0f), 16.0f, 14.0f, 16.0f, 14.0f);
            // Column policy for the card: children are spaced 10 apart and aligned to the start
            // edge.
            ColumnPolicy verticalAlignPolicy = BoxMeasurePolicyFactory.create(new SpacedArrangement(10.0f, new ArrangementAlignment(1, (byte) 0)), Alignment.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeContext currentCompositionLocalMap = composer.compositionContext();
            Modifier2 materialize = ComposeUi.materialize(composer, l);
            ComposeNodesHolder.CONSTRUCTOR.getClass();
            ComposeApplier nodeFactory = ComposeNodeDefaults.CONSTRUCTOR;
            // Emits the column node. On first composition a node is created from nodeFactory; on
            // later ones the existing node is reused. The policy, local map, key hash and modifier
            // are then applied to it. The same sequence repeats for each row and box below.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
            ComposeHelper.set(verticalAlignPolicy, composer, setMeasurePolicy);
            NodeUpdater setLocalMap = ComposeNodeDefaults.SetLocalMap;
            ComposeHelper.set(currentCompositionLocalMap, composer, setLocalMap);
            NodeUpdater setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
            // The compound key hash is written only on insertion or when the slot holds a
            // different hash, which saves a node update on stable recompositions.
            if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode)) {
                ComposerUtil.updateSlot(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
            ComposeHelper.set(materialize, composer, setModifier);
            Modifier2 e = androidx.compose.foundation.layout.d.e(companion, 1.0f);
            // Header row: children are spaced 8 apart and centred vertically.
            RowPolicy rowPolicy = ComposeCache.rememberCache(new SpacedArrangement(8.0f, new ArrangementAlignment(1, (byte) 0)), centerVertically, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ComposeContext currentCompositionLocalMap2 = composer.compositionContext();
            Modifier2 materialize2 = ComposeUi.materialize(composer, e);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap2, composer, setLocalMap);
            if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode2)) {
                ComposerUtil.updateSlot(hashCode2, composer, hashCode2, setCompositeKeyHash);
            }
            ComposeHelper.set(materialize2, composer, setModifier);
            // Question decisions get no leading icon. The empty group in the other branch keeps
            // the two branches as distinct groups, so switching decision kind does not reuse the
            // wrong slots.
            if (!settings.isQuestion()) {
                composer.startReplaceGroup(1523166283);
                Icon3 icons = Icons.INSTANCE;
                VectorIcon icon = (VectorIcon) Icons.iconState.getValue();
                long iconColor = this.colors.iconColor;
                IconRenderer.draw(icon, null, androidx.compose.foundation.layout.d.m(companion, 19.0f), iconColor, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1523420545);
                composer.endGroup(false);
            }
            TextStyle titleStyle = TextStyle.create(ThemeAccess.currentTheme(composer).headlineStyle, 0L, 0L, DispatcherMode.NONE, null, 0L, 0L, null, null, 16777211);
            long primaryText = this.colors.primaryText;
            WeightModifierFactory weightFactory = WeightModifierFactory.INSTANCE;
            Modifier2 titleModifier = androidx.compose.ui.platform.a.a(weightFactory.createShadow(1.0f, true), "decision.title");
            TextComponents.BasicField(this.title, titleModifier, primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528);
            // Closes the header row node opened above.
            composer.endGroup(true);
            RemoteDecision remoteDecision = this.decision;
            // A null turn state means no scope chip. The turn state is read again further down for
            // the profile and network lines.
            CommandBoundary turnState = remoteDecision.getTurnState();
            if (turnState == null) {
                composer.startReplaceGroup(166507509);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(166507510);
                // Only ordinals 0 and 1 are mapped: 0 gives the read-only label and 1 the
                // read-write label. Any other ordinal calls Errors.unreachable, and the method
                // then returns null instead of Unit.
                int ordinal = turnState.profile.ordinal();
                int profileRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.unreachable();
                        return null;
                    }
                    profileRes = R.string.approval_sheet_profile_rw;
                } else {
                    profileRes = R.string.approval_sheet_profile_ro;
                }
                String stringResource = ChatUtils.getStringResource(profileRes, composer);
                // Network ordinal 0 maps to the on label and 1 to the off label, with the same
                // unreachable fallback.
                int ordinal2 = turnState.network.ordinal();
                int networkRes;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        Errors.unreachable();
                        return null;
                    }
                    networkRes = R.string.approval_sheet_net_off;
                } else {
                    networkRes = R.string.approval_sheet_net_on;
                }
                String stringResource2 = ChatUtils.getStringResource(networkRes, composer);
                long j = this.colors.accentColor;
                CornerShape chipShape = CornerShapes.rounded(8.0f);
                // The chip uses a rounded shape of radius 8 in the accent colour. Its content
                // lambda receives both labels and the colours.
                SurfaceComponents.Chip(androidx.compose.ui.platform.a.a(companion, "decision.scope.chip"), chipShape, j, 0L, 0.0f, 0.0f, null, CommonUtils.composableLambda(230705288, new ComposeContentFunction(7, stringResource, stringResource2, this.colors), composer), composer, 12582918, 120);
                composer.endGroup(false);
            }
            // The detail block, with its folder or size line and the toggle, is emitted only for
            // non-empty text; otherwise an empty group is emitted.
            int length = str.length();
            EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
            if (length > 0) {
                // Both checks are strict. For example, text of three short newline-separated lines
                // counts as long, while a single line of exactly 100 characters does not.
                composer.startReplaceGroup(168098275);
                // Long content (more than two lines or 100 characters) gets an expand toggle.
                boolean z2 = EncodingUtil.split(str, new char[]{'\n'}, 0, 6).size() > 2 || ErrorReporter.countCharacters(str) > 100;
                // DecisionBody receives the long flag together with detailState, the same state
                // the toggle below reads.
                AppComponents.LayoutDirectionProvider(CommonUtils.composableLambda(-2124178712, new DecisionBody(this.colors, this.detailState, settings, z2), composer), composer, 6);
                Modifier2 e2 = androidx.compose.foundation.layout.d.e(companion, 1.0f);
                // Info row under the body. It holds the folder or size text and the optional
                // toggle.
                RowPolicy rowPolicy2 = ComposeCache.rememberCache(Alignment2.g, centerVertically, composer, 54);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                ComposeContext currentCompositionLocalMap3 = composer.compositionContext();
                Modifier2 materialize3 = ComposeUi.materialize(composer, e2);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(rowPolicy2, composer, setMeasurePolicy);
                ComposeHelper.set(currentCompositionLocalMap3, composer, setLocalMap);
                if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode3)) {
                    ComposerUtil.updateSlot(hashCode3, composer, hashCode3, setCompositeKeyHash);
                }
                ComposeHelper.set(materialize3, composer, setModifier);
                // The folder entry is optional. With none, folderLabel stays null and the size
                // summary is shown instead.
                Entry entry = (Entry) settings.tertiary;
                String folderLabel;
                if (entry == null) {
                    composer.startReplaceGroup(1124469713);
                    composer.endGroup(false);
                    folderLabel = null;
                } else {
                    String str3 = entry.id;
                    composer.startReplaceGroup(1124469714);
                    StringBuilder sb = new StringBuilder();
                    // The label is rebuilt code point by code point through CodePointAppender. The
                    // other folders' names below go through the same step, so the comparison is
                    // like for like.
                    entry.name.codePoints().forEach(new CodePointAppender(1, sb));
                    folderLabel = sb.toString();
                    // Folders are looked up on the device that matches scopeId. An unknown device
                    // or a null folder list is treated as empty, which leaves the label unchanged.
                    DeviceInfo deviceInfoFindDevice = this.folderRepository.findDevice(this.scopeId);
                    List listOrEmpty = deviceInfoFindDevice != null ? deviceInfoFindDevice.folders : null;
                    if (listOrEmpty == null) {
                        listOrEmpty = EmptyList.INSTANCE;
                    }
                    // A folder whose name matches another folder's is shown together with its id.
                    search: {
                        if (!listOrEmpty.isEmpty()) {
                            for (Entry next : (List<Entry>) listOrEmpty) {
                                // The entry itself is skipped by id, so it never counts as its own
                                // duplicate.
                                if (!next.id.equals(str3)) {
                                    StringBuilder sb2 = new StringBuilder();
                                    next.name.codePoints().forEach(new CodePointAppender(1, sb2));
                                    if (sb2.toString().equals(folderLabel)) {
                                        composer.startReplaceGroup(1737129716);
                                        Object[] objArr = new Object[2];
                                        objArr[0] = folderLabel;
                                        StringBuilder sb3 = new StringBuilder();
                                        str3.codePoints().forEach(new CodePointAppender(1, sb3));
                                        objArr[1] = sb3.toString();
                                        // For example, with two folders both named docs, the label
                                        // becomes the decision_folder_id text built from docs and
                                        // this entry's id. The first match breaks out of the
                                        // search block, so the no-match group below is skipped.
                                        folderLabel = ChatUtils.getFormattedString(R.string.decision_folder_id, objArr, composer);
                                        composer.endGroup(false);
                                        break search;
                                    }
                                }
                            }
                        }
                        // Reached only when no other folder shares the label, including when the
                        // folder list is empty.
                        composer.startReplaceGroup(1737133439);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                // The folder line needs both a turn state and a label. Otherwise the card shows
                // the size summary.
                if (remoteDecision.getTurnState() != null && folderLabel != null) {
                    composer.startReplaceGroup(1125044578);
                    String folderText = ChatUtils.getFormattedString(R.string.decision_folder, new Object[]{folderLabel}, composer);
                    TextStyle folderStyle = TextStyle.create(ThemeAccess.currentTheme(composer).labelStyle, 0L, 0L, DispatcherMode.NONE, null, 0L, 0L, null, null, 16777211);
                    long folderColor = this.colors.primaryText;
                    Modifier2 folderModifier = androidx.compose.ui.platform.a.a(weightFactory.createShadow(1.0f, true), "decision.folder");
                    TextComponents.BasicField(folderText, folderModifier, folderColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, folderStyle, composer, 0, 3120, 55288);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1125582180);
                    // The summary combines a plural character count and a plural line count. It
                    // uses the same counting and newline split as the long-content check, so the
                    // numbers agree with that decision.
                    String sizeText = ChatUtils.getFormattedString(R.string.decision_detail_size, new Object[]{AppComponents.getLocalizedQuantityString(R.plurals.decision_detail_characters, ErrorReporter.countCharacters(str), composer), AppComponents.getLocalizedQuantityString(R.plurals.decision_detail_lines, EncodingUtil.split(str, new char[]{'\n'}, 0, 6).size(), composer)}, composer);
                    TextStyle sizeStyle = AppTheme2.copyStyle(ThemeAccess.currentTheme(composer).captionStyle);
                    long sizeColor = this.colors.secondaryText;
                    TextComponents.BasicField(sizeText, androidx.compose.ui.platform.a.a(weightFactory.createShadow(1.0f, true), "decision.size"), sizeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 65528);
                    composer.endGroup(false);
                }
                // The toggle appears only for long text; short text gets an empty group.
                if (z2) {
                    composer.startReplaceGroup(1126269822);
                    SlotFlow indication = Assertions.INSTANCE;
                    Modifier2 clippedModifier = AppHelpers.wrapModifier(androidx.compose.foundation.layout.d.p(companion, 48.0f, 0.0f, 12), CornerShapes.rounded(10.0f));
                    Role clickRole = new Role(0);
                    AttachmentList attachmentList = this.onExpand;
                    MutableState mutableState = this.detailState;
                    // The click handler is cached in the slot table. It is rebuilt only when
                    // onExpand is a different instance, when detailState has changed, or when the
                    // slot is still empty on first composition.
                    boolean zChangedInstance = composer.changedInstance(attachmentList) | composer.changed(mutableState);
                    Object nextSlot = composer.nextSlot();
                    if (zChangedInstance || nextSlot == emptyMarker) {
                        nextSlot = new StopTurnAction(attachmentList, mutableState, 2);
                        composer.updateValue(nextSlot);
                    }
                    // The cached handler and the role are attached to the modifier of the toggle
                    // box.
                    Modifier2 modifierA = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(clippedModifier, false, null, clickRole, (Supplier2) nextSlot, 11), 8.0f, 6.0f), "decision.expand");
                    BoxPolicy boxPolicy = ComposeSupport.getStyleFor(Alignment.CENTER, false);
                    int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext currentCompositionLocalMap4 = composer.compositionContext();
                    Modifier2 materialize4 = ComposeUi.materialize(composer, modifierA);
                    ComposeNodesHolder.CONSTRUCTOR.getClass();
                    ComposeApplier nodeFactory2 = ComposeNodeDefaults.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(boxPolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.set(currentCompositionLocalMap4, composer, ComposeNodeDefaults.SetLocalMap);
                    NodeUpdater setCompositeKeyHash2 = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode4)) {
                        ComposerUtil.updateSlot(hashCode4, composer, hashCode4, setCompositeKeyHash2);
                    }
                    ComposeHelper.set(materialize4, composer, ComposeNodeDefaults.SetModifier);
                    // The label follows detailState: true shows the collapse text and false the
                    // full-content text.
                    String toggleText = ChatUtils.getStringResource(((Boolean) mutableState.getValue()).booleanValue() ? R.string.session_terminal_collapse : R.string.approval_sheet_full_content, composer);
                    TextStyle toggleStyle = TextStyle.create(ThemeAccess.currentTheme(composer).labelStyle, 0L, 0L, DispatcherMode.MEDIUM, null, 0L, 0L, null, null, 16777211);
                    TextComponents.BasicField(toggleText, null, this.colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, toggleStyle, composer, 0, 3456, 53242);
                    // Closes the toggle box node, then its replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1127507590);
                    composer.endGroup(false);
                }
                // Closes the info row node and then the detail block group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(173174277);
                composer.endGroup(false);
            }
            // Second read of the turn state, for plain-text profile and network lines. These use
            // their own resources, separate from the chip labels.
            CommandBoundary turnState2 = remoteDecision.getTurnState();
            if (turnState2 == null) {
                composer.startReplaceGroup(173324843);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(173324844);
                // Profile ordinal 0 gives the read-only line and 1 the workspace-write line.
                // Network ordinal 0 gives the network-on line and 1 the network-off line. Other
                // ordinals return null, as above.
                int ordinal3 = turnState2.profile.ordinal();
                int profileRes2;
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        Errors.unreachable();
                        return null;
                    }
                    profileRes2 = R.string.decision_profile_workspace_write;
                } else {
                    profileRes2 = R.string.decision_profile_read_only;
                }
                int ordinal4 = turnState2.network.ordinal();
                int networkRes2;
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        Errors.unreachable();
                        return null;
                    }
                    networkRes2 = R.string.decision_confined_network_off;
                } else {
                    networkRes2 = R.string.decision_confined_network_on;
                }
                String stringResource3 = ChatUtils.getStringResource(profileRes2, composer);
                TextStyle profileStyle = ThemeAccess.currentTheme(composer).bodyStyle;
                long profileColor = this.colors.secondaryText;
                TextComponents.BasicField(stringResource3, androidx.compose.ui.platform.a.a(companion, "decision.profile"), profileColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, profileStyle, composer, 48, 0, 65528);
                String stringResource4 = ChatUtils.getStringResource(networkRes2, composer);
                TextStyle confinementStyle = ThemeAccess.currentTheme(composer).bodyStyle;
                long confinementColor = this.colors.secondaryText;
                TextComponents.BasicField(stringResource4, androidx.compose.ui.platform.a.a(companion, "decision.confinement"), confinementColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, confinementStyle, composer, 48, 0, 65528);
                composer.endGroup(false);
            }
            // The boundary explanation is shown only for non-question decisions.
            if (!settings.isQuestion()) {
                composer.startReplaceGroup(174612708);
                String boundaryText = ChatUtils.getStringResource(R.string.approval_sheet_boundary_body, composer);
                TextStyle boundaryStyle = ThemeAccess.currentTheme(composer).bodyStyle;
                long boundaryColor = this.colors.secondaryText;
                TextComponents.BasicField(boundaryText, androidx.compose.ui.platform.a.a(companion, "decision.boundary"), boundaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, boundaryStyle, composer, 48, 0, 65528);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(174904325);
                composer.endGroup(false);
            }
            if (settings.isQuestion()) {
                composer.startReplaceGroup(174944470);
                // The question UI sits in a movable group keyed by scopeId, the decision id and
                // its digest. A change in any of the three starts a fresh group instead of reusing
                // the previous question state.
                composer.startMovableGroup(-2072566068, composer.changedKey(composer.changedKey(this.scopeId, remoteDecision.id), remoteDecision.digest));
                String str4 = this.scopeId;
                Set set = CommandManager.attachmentErrors;
                AppSupport.renderDecisionQuestions(this.detailsSheet, this.folderSheet, str4, remoteDecision, this.sheetModifier, composer, 72);
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(175130904);
                MutableState mutableState2 = this.expanded;
                boolean zChanged2 = composer.changed(mutableState2);
                Object nextSlot2 = composer.nextSlot();
                // The StateUpdate callback over expanded is cached. It is rebuilt only when the
                // expanded state object changes or on first composition.
                if (zChanged2 || nextSlot2 == emptyMarker) {
                    nextSlot2 = new StateUpdate(mutableState2, 22);
                    composer.updateValue(nextSlot2);
                }
                Transform transform = (Transform) nextSlot2;
                String str5 = this.scopeId;
                Set set2 = CommandManager.attachmentErrors;
                // The action renderer also receives allowExpand and that callback, which the
                // question renderer does not get.
                AppSupport.renderDecisionActions(this.detailsSheet, this.folderSheet, str5, remoteDecision, this.sheetModifier, this.allowExpand, transform, composer, 72);
                composer.endGroup(false);
            }
            // The grant caption appears only when the task grant is ALLOW_TASK. Any other value,
            // including null, shows nothing.
            if ((AccountAction) this.taskGrant.getValue() == AccountAction.ALLOW_TASK) {
                composer.startReplaceGroup(175606599);
                String grantedText = ChatUtils.getStringResource(R.string.approval_sheet_task_granted, composer);
                TextStyle grantedStyle = ThemeAccess.currentTheme(composer).captionStyle;
                long grantedColor = this.colors.mutedColor;
                TextComponents.BasicField(grantedText, androidx.compose.ui.platform.a.a(companion, "decision.task.granted"), grantedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, grantedStyle, composer, 48, 0, 65528);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(175895333);
                composer.endGroup(false);
            }
            // A request row is added only when folderSheet has a boundary. Both branches share the
            // endGroup that follows.
            Boundary boundary = this.folderSheet.boundary;
            if (boundary == null) {
                composer.startReplaceGroup(175927789);
            } else {
                composer.startReplaceGroup(175927790);
                RequestRows.renderRequestRow(this.detailsSheet, this.sheetStyle, boundary, null, false, null, composer, 8, 56);
            }
            composer.endGroup(false);
            // Question decisions have no footer. Other decisions get a row with an icon in the
            // hint colour, a placeholder and the footer note.
            if (settings.isQuestion()) {
                composer.startReplaceGroup(176954789);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(176087967);
                Modifier2 e3 = androidx.compose.foundation.layout.d.e(companion, 1.0f);
                RowPolicy rowPolicy3 = ComposeCache.rememberCache(Alignment2.e, centerVertically, composer, 54);
                int hashCode5 = Long.hashCode(composer.compoundKeyHash);
                ComposeContext currentCompositionLocalMap5 = composer.compositionContext();
                Modifier2 materialize5 = ComposeUi.materialize(composer, e3);
                ComposeNodesHolder.CONSTRUCTOR.getClass();
                ComposeApplier nodeFactory3 = ComposeNodeDefaults.CONSTRUCTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(rowPolicy3, composer, ComposeNodeDefaults.SetMeasurePolicy);
                ComposeHelper.set(currentCompositionLocalMap5, composer, ComposeNodeDefaults.SetLocalMap);
                NodeUpdater setCompositeKeyHash3 = ComposeNodeDefaults.SetCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode5)) {
                    ComposerUtil.updateSlot(hashCode5, composer, hashCode5, setCompositeKeyHash3);
                }
                ComposeHelper.set(materialize5, composer, ComposeNodeDefaults.SetModifier);
                Icon3 footerIcons = Icons.INSTANCE;
                VectorIcon footerIcon = Icons.getIcon();
                long hintColor = this.colors.hintColor;
                IconRenderer.draw(footerIcon, null, androidx.compose.foundation.layout.d.m(companion, 12.0f), hintColor, composer, 432, 0);
                TaskRequestUtils.renderPlaceholder(composer, androidx.compose.foundation.layout.d.q(companion, 5.0f));
                String stringResource5 = ChatUtils.getStringResource(R.string.approval_sheet_footer_note, composer);
                TextStyle footerStyle = ThemeAccess.currentTheme(composer).captionStyle;
                ThemeColors themeColors3 = this.colors;
                TextComponents.BasicField(stringResource5, androidx.compose.ui.platform.a.a(companion, "decision.footer"), themeColors3.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 48, 0, 65528);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        // Unit is returned on both the rendered path and the skipped path; only the unreachable
        // ordinal cases return null.
        return Unit.INSTANCE;
    }
}
