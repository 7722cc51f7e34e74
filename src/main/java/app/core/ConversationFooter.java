/*
 * Composable body for the bottom of a conversation, run with a Composer and change flags. It emits
 * one column node and then, in fixed order, up to four optional parts: a row with a waiting
 * message and a show-decision button, a new-messages button, a decision card, and either a
 * follow-up composer or a finished-run caption. Each optional part sits in its own replace group,
 * opened and closed even when empty, so the Composer sees the same group layout on every pass.
 * Click actions are remembered in Composer slots and rebuilt only when one of their inputs
 * changes.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationFooter implements Function2 {
    /**
     * Holds the DesktopsState that feeds the decision card and the follow-up composer check.
     */
    public final MutableState followUpStateHolder;
    public final MutableState newMessageState;
    public final List questions;
    public final ThemeColors runStatus;
    public final DevSession colors;
    public final MutableState selectedQuestion;
    public final DeviceInfo deviceInfo;
    public final RemoteTask decision;
    public final RemoteDecision composerState;
    public final BoardSource workspace;
    public final CommandManager composerModel;
    public final List runMessages;
    /**
     * Passed unchanged to the new-messages action along with the position of the found question.
     */
    public final int listOffset;
    public final int questionCount;
    /**
     * A negative value hides the waiting row even when a decision is present.
     */
    public final int newMessageIndex;
    public final String hint;
    public final CoroutineScope controller;

    /**
     * Stores every argument as given without checks; questions must be non-null because invoke
     * iterates it.
     */
    public ConversationFooter(int newMessageIndex, RemoteTask decision, List questions,
            CoroutineScope controller, BoardSource workspace, int listOffset,
            MutableState selectedQuestion, RemoteDecision composerState, DeviceInfo deviceInfo,
            CommandManager composerModel, String hint, DevSession colors, ThemeColors runStatus,
            List runMessages, int questionCount, MutableState newMessageState,
            MutableState followUpStateHolder) {
        this.followUpStateHolder = followUpStateHolder;
        this.newMessageState = newMessageState;
        this.questions = questions;
        this.runStatus = runStatus;
        this.colors = colors;
        this.selectedQuestion = selectedQuestion;
        this.deviceInfo = deviceInfo;
        this.decision = decision;
        this.composerState = composerState;
        this.workspace = workspace;
        this.composerModel = composerModel;
        this.runMessages = runMessages;
        this.listOffset = listOffset;
        this.questionCount = questionCount;
        this.newMessageIndex = newMessageIndex;
        this.hint = hint;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // The lowest flag bit is passed as the first argument. The second argument is false only
        // when the low two bits equal 2.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            EmptyModifier modifier3 = EmptyModifier.INSTANCE;
            float f = 1.0f;
            Modifier column = CollabUtilsKt.withBarInsets(CollabUtilsKt.withInsets(androidx.compose.foundation.layout.d.e(modifier3, f)));
            // The measure policy, locals, key hash and materialized modifier are all computed
            // before the node starts, then written into it in the order below.
            ColumnLayoutPolicy column2 = BoxMeasurePolicyFactory.create(Alignment2.columnArrangement, Alignments.columnHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext composeContext = composer.currentLocals();
            Modifier modifier = ComposeUi.materializeModifier(composer, column);
            ComposeApplier composeApplier = ComposeNodeDefaults.factory;
            composer.startReusableNode();
            // A new node is created from the factory while inserting; on later passes the existing
            // node is reused and the same setters run against it.
            if (composer.inserting) {
                composer.createNode(composeApplier);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeNodeDefaults.setMeasurePolicy;
            ComposeHelper.updateNode(column2, composer, nodeSetter);
            NodeSetter nodeSetter2 = ComposeNodeDefaults.setLocals;
            ComposeHelper.updateNode(composeContext, composer, nodeSetter2);
            NodeSetter nodeSetter3 = ComposeNodeDefaults.setKeyHash;
            // The key hash is rewritten while inserting, or when the remembered value differs from
            // the current hash.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtil.updateKeyHash(keyHash, composer, keyHash, nodeSetter3);
            }
            NodeSetter nodeSetter4 = ComposeNodeDefaults.setModifier;
            ComposeHelper.updateNode(modifier, composer, nodeSetter4);
            int index = this.newMessageIndex;
            RemoteTask remoteTask = this.decision;
            CoroutineScope controller = this.controller;
            BoardSource workspace = this.workspace;
            EmptyMarker emptyMarker = ComposeSlots.EMPTY;
            // The waiting row needs a non-negative newMessageIndex and a non-null decision. The
            // else branch opens an empty group with a different key, so the two shapes stay
            // distinguishable.
            if (index >= 0 && remoteTask != null) {
                composer.startReplaceGroup(1384339214);
                Modifier modifier2 = androidx.compose.foundation.layout.c.k(
                        androidx.compose.foundation.layout.d.e(modifier3, f), 16.0f, 0.0f, 2);
                AlignmentHorizontal rowAlignment = Alignments.rowVertical;
                RowLayoutPolicy rowPolicy = ComposeCache.rememberCache(
                        Alignment2.rowArrangement, rowAlignment, composer, 48);
                int keyHash2 = Long.hashCode(composer.compositeKeyHash);
                ComposeContext composeContext2 = composer.currentLocals();
                Modifier modifier3b = ComposeUi.materializeModifier(composer, modifier2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeApplier);
                } else {
                    composer.useNode();
                }
                ComposeHelper.updateNode(rowPolicy, composer, nodeSetter);
                ComposeHelper.updateNode(composeContext2, composer, nodeSetter2);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash2)) {
                    ComposerUtil.updateKeyHash(keyHash2, composer, keyHash2, nodeSetter3);
                }
                ComposeHelper.updateNode(modifier3b, composer, nodeSetter4);
                // The waiting text gets a weight of 1 with fill on, so it takes the row's
                // remaining width beside the button.
                TextFieldInternals.text(
                        ChatUtils.stringRes(com.torderel.app.R.string.conversation_waiting_answer, composer),
                        new LayoutWeightElement(f, true),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFC);
                List messages = this.runMessages;
                // The non-short-circuiting | makes every changed check run on each pass. This
                // keeps the Composer's comparison slots in step even when an earlier check already
                // reports a change.
                boolean changed = composer.changedInstance(messages)
                        | composer.changed(index)
                        | composer.changedInstance(controller)
                        | composer.changed(workspace);
                int questionCount = this.questionCount;
                MutableState newMessageState = this.newMessageState;
                boolean shouldUpdate = changed
                        | composer.changed(questionCount)
                        | composer.changed(newMessageState);
                Object remembered = composer.rememberedValue();
                // The action is rebuilt when any of the six inputs changed, or when the slot still
                // holds the empty marker on first composition; otherwise the stored
                // ShowDecisionAction is reused.
                if (shouldUpdate || remembered == emptyMarker) {
                    ShowDecisionAction showDecision = new ShowDecisionAction(messages, index, controller, workspace, questionCount, newMessageState);
                    composer.updateRememberedValue(showDecision);
                    remembered = showDecision;
                }
                // The button modifier carries the test tag conversation.showDecision.
                ColorUtils.button(
                        (Supplier2) remembered,
                        androidx.compose.ui.platform.a.a(
                                androidx.compose.foundation.layout.d.i(modifier3, 48.0f, 0.0f, 2),
                                "conversation.showDecision"),
                        false,
                        null,
                        null,
                        null,
                        CoroutineUtils.showDecisionContent,
                        composer,
                        0x30000000,
                        508);
                // end(true) closes the row node, then end(false) closes the replace group opened
                // for this branch.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1385212763);
                composer.end(false);
            }
            // Linear search for the question whose info id equals the selected value. For ids [a,
            // b, c] and selection b the result is 1; no match, an empty list or a null selection
            // gives -1.
            Iterator iterator = this.questions.iterator();
            int foundIndex = 0;
            MutableState mutableState;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // The field is read inside the loop, so mutableState is set before either exit
                // path leaves the loop.
                mutableState = this.selectedQuestion;
                if (!hasNext) {
                    foundIndex = -1;
                    break;
                }
                // Each element is cast to FriendEntry, and its info id must be non-null for equals
                // to run.
                if (((FriendEntry) iterator.next()).info.id
                        .equals((String) mutableState.getValue())) {
                    break;
                }
                ++foundIndex;
            }
            if (foundIndex >= 0) {
                composer.startReplaceGroup(1385339615);
                int offset = this.listOffset;
                // As above, all five checks always run. The action captures the found position, so
                // selecting another question rebuilds it.
                boolean changed = composer.changedInstance(controller)
                        | composer.changed(workspace)
                        | composer.changed(offset)
                        | composer.changed(foundIndex)
                        | composer.changed(mutableState);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == emptyMarker) {
                    NewMessagesAction newMessages = new NewMessagesAction(controller, workspace, offset, foundIndex, mutableState);
                    composer.updateRememberedValue(newMessages);
                    remembered = newMessages;
                }
                // The button is aligned with Alignments.itemHorizontal inside the column and
                // carries the test tag conversation.newMessages.
                ColorUtils.button(
                        (Supplier2) remembered,
                        androidx.compose.ui.platform.a.a(
                                androidx.compose.foundation.layout.d.i(
                                        new HorizontalAlignElement(Alignments.itemHorizontal),
                                        48.0f,
                                        0.0f,
                                        2),
                                "conversation.newMessages"),
                        false,
                        null,
                        null,
                        null,
                        CoroutineUtils.newMessagesContent,
                        composer,
                        0x30000000,
                        508);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1385735547);
                composer.end(false);
            }
            RemoteDecision remoteDecision = this.composerState;
            // The decision card requires composerState, deviceInfo and the decision to be
            // non-null; deviceInfo is only tested, never passed on.
            if (remoteDecision != null && this.deviceInfo != null && remoteTask != null) {
                composer.startReplaceGroup(1385907535);
                DesktopsState desktopsState = (DesktopsState) this.followUpStateHolder.getValue();
                CommandManager composerModel = this.composerModel;
                String hint = this.hint;
                Set keys = CommandManager.KEYS;
                DecisionCard.render(
                        composerModel,
                        desktopsState,
                        hint,
                        remoteDecision,
                        this.colors,
                        true,
                        composer,
                        229384);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1386226587);
                composer.end(false);
            }
            // The follow-up composer takes priority. The finished-run caption is considered only
            // when there is no decision, or when the DesktopsState reports it unavailable for this
            // hint and decision.
            if (remoteTask
                    != null
                    && ((DesktopsState) this.followUpStateHolder.getValue())
                            .isAvailableFor(this.hint, remoteTask)) {
                composer.startReplaceGroup(1386422662);
                DesktopsState desktopsState = (DesktopsState) this.followUpStateHolder.getValue();
                // The request key is built from the hint field and the decision's owner and id,
                // while the placeholder shown in the composer comes from a string resource.
                RoomRequest roomRequest = this.composerModel.buildKey(
                        this.hint, remoteTask.workspaceId, remoteTask.id);
                String hint = ChatUtils.stringRes(com.torderel.app.R.string.composer_followup_hint, composer);
                Modifier modifier4 = androidx.compose.foundation.layout.c.j(
                        modifier3, 16.0f, 8.0f);
                CommandManager composerModel = this.composerModel;
                Set keys = CommandManager.KEYS;
                ComposeUi.renderComposer(
                        composerModel,
                        desktopsState,
                        roomRequest,
                        hint,
                        modifier4,
                        0,
                        false,
                        composer,
                        8,
                        96);
                composer.end(false);
            } else {
                // A missing decision yields a null status, which matches none of the three
                // terminal states, so finished is false.
                boolean finished = CollectionUtils.contains(
                        Equality.listOf(
                                new TerminalState[] {
                                    TerminalState.COMPLETED,
                                    TerminalState.FAILED,
                                    TerminalState.CANCELLED
                                }),
                        remoteTask != null ? remoteTask.status : null);
                // The caption needs a terminal status and an id starting with ws-. For example, a
                // COMPLETED decision with id ws-7 shows it, but a FAILED one with id r-7 does not.
                boolean workspaceRunFinished = finished
                        && remoteTask != null
                        && StringUtils.startsWith(remoteTask.id, "ws-", false);
                if (workspaceRunFinished) {
                    composer.startReplaceGroup(1387022264);
                    String message = ChatUtils.stringRes(com.torderel.app.R.string.workspace_run_finished, composer);
                    TypeStyle textStyle =
                            ((AppTheme)composer.consume(StateFlowSelectorsKt.localTheme)).caption;
                    // The caption uses the local theme's caption style and the muted text color
                    // from runStatus.
                    long textColor = this.runStatus.mutedText;
                    TextFieldInternals.text(
                            message,
                            androidx.compose.foundation.layout.c.i(modifier3, 16.0f),
                            textColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            48,
                            0,
                            0xFFF8);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1387196763);
                    composer.end(false);
                }
            }
            // end(true) closes the column node started at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns UnitValue on both the run path and the skip path.
        return UnitValue.INSTANCE;
    }
}
