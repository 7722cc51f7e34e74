/*
 * Renders a room-management panel and returns UnitValue.INSTANCE. The composable body is e, which
 * builds a layout with a header, a weighted list area and an action row. The list area shows, in
 * order: flow content over the bots; a pairing section and a room-name field when firstMember is
 * set; a button for the bot whose id matches selectedName; buttons for personas not yet in the
 * selection; and the selection's members signed by someone other than selfName. Whether
 * details.transferTarget is null switches the header text and hides the invite content and the
 * removal button. Every listener it builds goes through teamCallback, onClose or onNameChange, and
 * the class holds only final constructor values.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import com.torderel.app.R;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public final class RoomContent implements sb1 {
    /**
     * Its transferTarget decides the mode. When it is null, e shows the room_bots header, the
     * invite content over confirmState and the removal button. When it is set, e shows
     * room_transfer and leaves both of those out.
     */
    public final RoomDetails details;
    /**
     * Raw BotPersona entries; e offers only those that selection.hasMember rejects for selfName.
     */
    public final List invites;
    /**
     * Searched linearly by id against the selectedName value. When the list is empty, the
     * ScreenRenderer flow content at the top of the list area is skipped.
     */
    public final ArrayList bots;
    public final ArrayList teamBots;
    public final BotRunEvent teamState;
    /**
     * When null, e leaves out the pairing section, the name field, the scope caption, the divider
     * and the primary action button.
     */
    public final BotPersona firstMember;
    public final BotPersona secondMember;
    /**
     * Read only while firstMember is non-null; when true it adds the room_pair label and its
     * ComposeLambda3 flow content.
     */
    public final boolean isPaired;
    public final ja2 searchState;
    public final ja2 confirmState;
    /**
     * Its value is cast to String and compared with each bot's id; a value that matches no bot
     * draws no removal button.
     */
    public final ja2 selectedName;
    public final boolean isEditable;
    /**
     * Supplies hasMember for the invite filter, members for the trailing list and scopeItems for
     * the summary count, and is captured by the primary action listener.
     */
    public final RoomSelection selection;
    /**
     * Its String value fills the room-name field, and the field's change listener is built over
     * this same state.
     */
    public final ja2 nameState;
    /**
     * Picks between the plain room_scope caption and room_summary_scope, which is formatted with
     * the size of selection.scopeItems.
     */
    public final boolean showSummary;
    public final Transform onNameChange;
    public final Supplier2 onClose;

    public final String roomName;
    /**
     * Compared with each member's signer and passed to selection.hasMember, so entries tied to
     * this name are kept out of both the invite list and the member list.
     */
    public final String selfName;
    /**
     * Shared by the removal listener and the invite listeners, which hand it to ActionTask2 with
     * kinds 23 and 24.
     */
    public final Function4 teamCallback;


    public RoomContent(RoomDetails details, ArrayList bots, BotPersona firstMember, boolean isPaired,
                       BotPersona secondMember, boolean showSummary, RoomSelection selection, List invites,
                       Function4 teamCallback, ArrayList teamBots, BotRunEvent teamState, ja2 selectedName,
                       ja2 searchState, ja2 confirmState, ja2 nameState, String selfName,
                       Supplier2 onClose, Transform onNameChange, String roomName, boolean isEditable) {
        this.details = details;
        this.bots = bots;
        this.firstMember = firstMember;
        this.isPaired = isPaired;
        this.secondMember = secondMember;
        this.showSummary = showSummary;
        this.selection = selection;
        this.invites = invites;
        this.teamCallback = teamCallback;
        this.teamBots = teamBots;
        this.teamState = teamState;
        this.selectedName = selectedName;
        this.searchState = searchState;
        this.confirmState = confirmState;
        this.nameState = nameState;
        this.selfName = selfName;
        this.onClose = onClose;
        this.onNameChange = onNameChange;
        this.roomName = roomName;
        this.isEditable = isEditable;
    }


    /**
     * Reads arg1 as the composer and arg2 as a change mask. The body runs only when composer.S,
     * given changed & 1 and the test (changed & 3) != 2, returns true; otherwise composer.V()
     * runs. Example: changed = 2 makes the second test false, while changed = 3 makes it true.
     * Both paths return UnitValue.INSTANCE.
     */
    @Override
    public final Object e(Object arg1, Object arg2) {
        gf0 composer = (gf0) arg1;
        int changed = (Integer) arg2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            w72 companion = w72.J;
            z72 alignerModifier = androidx.compose.foundation.layout.c.i(
                    androidx.compose.foundation.layout.d.c(companion, 1.0F), 8.0F);
            fq roundedCornerShape = new fq(10.0F, new cp(1, (byte) 0));
            xw centerAlignment = jj1.W;
            nb0 column = BoxMeasurePolicyFactory.measurePolicy(roundedCornerShape, centerAlignment, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            ComposeContext columnContext = composer.l();
            z72 columnModifier = ComposeUi.materialize(composer, alignerModifier);
            uf0 columnInitializer = ComposeNodeDefaults.factory;
            composer.e0();
            if (composer.S) {
                composer.k(columnInitializer);
            } else {
                composer.n0();
            }
            // After either branch above, four updates follow in a fixed order: measure policy,
            // local context, hash, then modifier. The list area and the action row repeat this
            // same order.
            NodeSetter measurePolicySetter = ComposeNodeDefaults.measurePolicyUpdate;
            ComposeHelper.update(column, composer, measurePolicySetter);
            NodeSetter contextSetter = ComposeNodeDefaults.localMapUpdate;
            ComposeHelper.update(columnContext, composer, contextSetter);
            NodeSetter hashSetter = ComposeNodeDefaults.hashUpdate;
            // The hash setter runs only when composer.S is true or the value from composer.P()
            // differs from columnHash.
            if (composer.S || !Equality.isEqual(composer.P(), columnHash)) {
                ComposerUtil.applyHash(columnHash, composer, columnHash, hashSetter);
            }
            NodeSetter modifierSetter = ComposeNodeDefaults.modifierUpdate;
            ComposeHelper.update(columnModifier, composer, modifierSetter);
            RoomDetails teamDetails = this.details;
            ItemHolder transferTarget = teamDetails.transferTarget;
            // Example: a room with a transferTarget gets the room_transfer header; a room without
            // one gets room_bots.
            int labelResId = transferTarget == null ? R.string.room_bots : R.string.room_transfer;
            String labelText = ChatUtils.getStringResource(labelResId, composer);
            SlotFlow themeSlot = StateFlowSelectorsKt.stateKey;
            AppTheme theme = (AppTheme) composer.j(themeSlot);
            TextFieldInternals.BasicField(labelText, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, theme.headerStyle, composer, 0, 0, 65534);
            z72 scrollModifier = androidx.compose.foundation.layout.d.e(companion, 1.0F);
            // LayoutWeightElement(1.0F, false) gives the list area a layout weight of 1 with fill
            // off, so it shares the parent's leftover space by weight instead of taking a fixed
            // size.
            z72 listModifier = TaskRequestUtils.scrollModifier(scrollModifier.W(new LayoutWeightElement(1.0F, false)),
                    TaskRequestUtils.rememberRetained(composer), true);
            fq listShape = new fq(8.0F, new cp(1, (byte) 0));
            nb0 listColumnMeasure = BoxMeasurePolicyFactory.measurePolicy(listShape, centerAlignment, composer, 6);
            int listHash = Long.hashCode(composer.T);
            ComposeContext listContext = composer.l();
            z72 listChildModifier = ComposeUi.materialize(composer, listModifier);
            composer.e0();
            if (composer.S) {
                composer.k(columnInitializer);
            } else {
                composer.n0();
            }
            ComposeHelper.update(listColumnMeasure, composer, measurePolicySetter);
            ComposeHelper.update(listContext, composer, contextSetter);
            if (composer.S || !Equality.isEqual(composer.P(), listHash)) {
                ComposerUtil.applyHash(listHash, composer, listHash, hashSetter);
            }
            ComposeHelper.update(listChildModifier, composer, modifierSetter);
            ArrayList memberList = this.bots;
            boolean isEmpty = memberList.isEmpty();
            ArrayList teamMembers = this.teamBots;
            BotRunEvent teamEvent = this.teamState;
            ja2 selectedState = this.selectedName;
            ja2 searchStateLocal = this.searchState;
            // The ScreenRenderer content is built only when bots has at least one entry. The empty
            // branch still makes a b0 and p call pair under its own key, so both branches issue
            // the same shape of calls.
            if (!isEmpty) {
                composer.b0(279864723);
                fq bannerShape = new fq(6.0F, new cp(1, (byte) 0));
                rd0 bannerContent = Cleanup.rememberLambda(377128668,
                        new ScreenRenderer(memberList, teamMembers, teamEvent, teamDetails, (MutableState) selectedState,
                                searchStateLocal, 3), composer);
                Cleanup.flowLayout(null, bannerShape, null, null, 0, 0, bannerContent, composer, 1572912, 61);
                composer.p(false);
            } else {
                composer.b0(86355206);
                composer.p(false);
            }
            BotPersona firstPersona = this.firstMember;
            boolean pairedFlag = this.isPaired;
            BotPersona secondPersona = this.secondMember;
            boolean summaryFlag = this.showSummary;
            RoomSelection selectionState = this.selection;
            ja2 closeState = this.confirmState;
            EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
            // Everything from here to the divider depends on firstMember. When firstMember is
            // null, only the call pair keyed 88230086 is made.
            if (firstPersona != null) {
                composer.b0(86448392);
                // The invite content over confirmState appears only while no transfer target is
                // set.
                if (transferTarget == null) {
                    composer.b0(86464202);
                    fq inviteShape = new fq(6.0F, new cp(1, (byte) 0));
                    rd0 inviteContent = Cleanup.rememberLambda(-393317814,
                            new UiActionLambda(closeState, 5), composer);
                    Cleanup.flowLayout(null, inviteShape, null, null, 0, 0, inviteContent, composer, 1572912, 61);
                    composer.p(false);
                } else {
                    composer.b0(87075398);
                    composer.p(false);
                }
                // The pairing label and its flow content over teamBots, selectedName and
                // searchState are drawn only when isPaired is true.
                if (pairedFlag) {
                    composer.b0(87128966);
                    String pairLabel = ChatUtils.getStringResource(R.string.room_pair, composer);
                    AppTheme labelTheme = (AppTheme) composer.j(StateFlowSelectorsKt.stateKey);
                    TextFieldInternals.BasicField(pairLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, labelTheme.labelStyle, composer, 0, 0, 65534);
                    rd0 closeContent = Cleanup.rememberLambda(-1723137037,
                            new ComposeLambda3(10, teamMembers, selectedState, searchStateLocal), composer);
                    Cleanup.flowLayout(null, new fq(6.0F, new cp(1, (byte) 0)), null, null,
                            0, 0, closeContent, composer, 1572912, 61);
                    // Example: a first member named X and a second named Y give the caption "X → Y
                    // → X", which starts and ends at the first member. With no second member, no
                    // caption is drawn.
                    if (secondPersona != null) {
                        composer.b0(279922769);
                        String pairScopeLabel = ComposerUtil.concat(firstPersona.name, " → ", secondPersona.name,
                                " → ", firstPersona.name);
                        TextFieldInternals.BasicField(pairScopeLabel, null, 0L, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.b0(87722182);
                    }
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.b0(87744006);
                    composer.p(false);
                }
                ja2 nameState = this.nameState;
                String nameValue = (String) nameState.getValue();
                z72 nameModifier = androidx.compose.foundation.layout.d.e(companion, 1.0F);
                Object nameBoundary = composer.P();
                // No change flags are checked here. The NameChangeLambda is built only when the
                // object from composer.P() is the DEFAULT_ON marker, and it always writes to this
                // same nameState.
                if (nameBoundary == emptyMarker) {
                    nameBoundary = new NameChangeLambda(nameState, 6);
                    composer.k0(nameBoundary);
                }
                TextFieldMaterial.textField(nameValue, (Transform) nameBoundary, nameModifier, false, null,
                        Equality.nameFieldLabel, null, null, false, null, null, null, false, 4, 2, null, null,
                        composer, 1573296, 905969664, 7602104);
                String scopeLabel;
                // Example: with showSummary true and three scope items, room_summary_scope is
                // formatted with the argument 3. With showSummary false, the fixed room_scope text
                // is used.
                if (!summaryFlag) {
                    scopeLabel = ComposerUtil.stringInGroup(composer, 279936415, R.string.room_scope,
                            composer, false);
                } else {
                    composer.b0(279933405);
                    Object[] scopeArgs = new Object[]{selectionState.scopeItems.size()};
                    scopeLabel = ChatUtils.getFormattedString(R.string.room_summary_scope, scopeArgs, composer);
                    composer.p(false);
                }
                TextFieldInternals.BasicField(scopeLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, ((AppTheme) composer.j(themeSlot)).captionStyle, composer, 0, 0, 65534);
                ColorUtils.divider(null, 0.0F, 0L, composer, 0, 7);
                composer.p(false);
            } else {
                composer.b0(88230086);
                composer.p(false);
            }
            Function4 stateHandler = this.teamCallback;
            // The removal button exists only in the mode without a transfer target.
            if (transferTarget == null) {
                composer.b0(279943810);
                RoomBotMember targetMember = null;
                // The first bot whose id equals the selected value wins; later bots with the same
                // id are never reached.
                for (Object item : memberList) {
                    RoomBotMember member = (RoomBotMember) item;
                    if (Equality.isEqual(member.id, (String) selectedState.getValue())) {
                        targetMember = member;
                        break;
                    }
                }
                RoomBotMember selectedMember = targetMember;
                // When no bot matches, only the call pair keyed 88323519 is made and no button is
                // drawn.
                if (selectedMember == null) {
                    composer.b0(88323519);
                    composer.p(false);
                } else {
                    composer.b0(88323520);
                    Object[] removeArgs = new Object[]{selectedMember.name};
                    String removeLabel = ChatUtils.getFormattedString(R.string.room_left, removeArgs, composer);
                    // The three checks are joined with | rather than ||, so all three composer
                    // calls run every time. The ActionTask2 listener of kind 23 is replaced when
                    // the handler, member or label changed, or when the object read is the
                    // DEFAULT_ON marker.
                    boolean changed1 = composer.f(stateHandler) | composer.h(selectedMember) | composer.f(removeLabel);
                    Object removeListener = composer.P();
                    if (changed1 || removeListener == emptyMarker) {
                        removeListener = new ActionTask2(23, stateHandler, selectedMember, removeLabel);
                        composer.k0(removeListener);
                    }
                    rd0 itemContent = Cleanup.rememberLambda(-705907861,
                            new MemberLambda(12, selectedMember), composer);
                    ColorUtils.textButton((Supplier2) removeListener, null, false, null, null, null, itemContent,
                            composer, 805306368, 510);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.b0(88667558);
                composer.p(false);
            }
            // Invitable personas are those the selection does not already contain for this user.
            ArrayList inviteMembers = new ArrayList();
            for (Object entry : this.invites) {
                BotPersona invite = (BotPersona) entry;
                if (!this.selection.hasMember(this.selfName, invite.id)) {
                    inviteMembers.add(invite);
                }
            }
            // The section header and buttons appear only when at least one persona survives the
            // filter. An empty invites list, or one fully covered by the selection, draws nothing
            // here.
            if (!inviteMembers.isEmpty()) {
                composer.b0(88807523);
                String inviteLabel = ChatUtils.getStringResource(R.string.room_invite, composer);
                AppTheme inviteTheme = (AppTheme) composer.j(StateFlowSelectorsKt.stateKey);
                TextFieldInternals.BasicField(inviteLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, inviteTheme.sectionStyle, composer, 0, 0, 65534);
                // Each surviving persona gets its own room_joined label and its own kind-24
                // ActionTask2 carrying that persona, so each button acts only on its own entry.
                // Each button is built with InviteeLambda content.
                for (Object entry : inviteMembers) {
                    BotPersona item = (BotPersona) entry;
                    Object[] itemArgs = new Object[]{item.name};
                    String itemLabel = ChatUtils.getFormattedString(R.string.room_joined, itemArgs, composer);
                    boolean changed2 = composer.f(stateHandler) | composer.h(item) | composer.f(itemLabel);
                    Object joinListener = composer.P();
                    if (changed2 || joinListener == emptyMarker) {
                        joinListener = new ActionTask2(24, stateHandler, item, itemLabel);
                        composer.k0(joinListener);
                    }
                    z72 joinModifier = androidx.compose.foundation.layout.d.e(companion, 1.0F);
                    rd0 joinContent = Cleanup.rememberLambda(580630196, new InviteeLambda(item, 1), composer);
                    ColorUtils.outlinedButton((Supplier2) joinListener, joinModifier, false, null, null, null, null,
                            joinContent, composer, 805306416, 508);
                }
                composer.p(false);
            } else {
                composer.b0(89271686);
                composer.p(false);
            }
            composer.b0(279976689);
            // Members whose signer equals selfName are dropped. Each remaining member is shown as
            // its name in labelStyle, followed by a team_bot_signer caption formatted with its
            // signer.
            Iterable membersIterable = this.selection.members;
            ArrayList selectionMembers = new ArrayList();
            for (Object item : membersIterable) {
                RoomBotMember bot = (RoomBotMember) item;
                if (!Equality.isEqual(bot.signer, this.selfName)) {
                    selectionMembers.add(item);
                }
            }
            for (Object item : selectionMembers) {
                RoomBotMember bot = (RoomBotMember) item;
                TextFieldInternals.BasicField(bot.name, null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, ((AppTheme) composer.j(StateFlowSelectorsKt.stateKey)).labelStyle,
                        composer, 0, 0, 65534);
                Object[] roleArgs = new Object[]{bot.signer};
                String roleLabel = ChatUtils.getFormattedString(R.string.team_bot_signer, roleArgs, composer);
                TextFieldInternals.BasicField(roleLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, ((AppTheme) composer.j(StateFlowSelectorsKt.stateKey)).captionStyle,
                        composer, 0, 0, 65534);
            }
            composer.p(false);
            composer.p(true);

            // The action row follows the same node sequence as the two layouts above, but it takes
            // its measure policy from ComposeCache.rememberCache with actionShape and
            // endAlignment.
            z72 actionModifier = androidx.compose.foundation.layout.d.e(companion, 1.0F);
            xw startAlignment = jj1.Y;
            fq actionShape = new fq(10.0F, new AlignedCornerSize(5, startAlignment));
            xw endAlignment = jj1.T;

            c23 actionBoxMeasure = ComposeCache.rememberCache(actionShape, endAlignment, composer, 6);
            int actionHash = Long.hashCode(composer.T);
            ComposeContext actionContext = composer.l();
            z72 actionContentModifier = ComposeUi.materialize(composer, actionModifier);
            uf0 actionInitializer = ComposeNodeDefaults.factory;
            composer.e0();
            if (composer.S) {
                composer.k(actionInitializer);
            } else {
                composer.n0();
            }
            ComposeHelper.update(actionBoxMeasure, composer, ComposeNodeDefaults.measurePolicyUpdate);
            ComposeHelper.update(actionContext, composer, ComposeNodeDefaults.localMapUpdate);
            NodeSetter actionHashSetter = ComposeNodeDefaults.hashUpdate;
            if (composer.S || !Equality.isEqual(composer.P(), actionHash)) {
                ComposerUtil.applyHash(actionHash, composer, actionHash, actionHashSetter);
            }
            ComposeHelper.update(actionContentModifier, composer, ComposeNodeDefaults.modifierUpdate);
            rd0 composableSingletons = Equality.closeLabel;
            // The close button is always drawn, whatever the mode, and hands onClose straight to
            // the button with no wrapping listener.
            ColorUtils.textButton(this.onClose, null, false, null, null, null, composableSingletons, composer,
                    805306368, 510);
            if (firstPersona != null) {
                composer.b0(1355336131);
                Transform onNameChange = this.onNameChange;
                String nameLabel = this.roomName;
                // Nine inputs are checked with the non-short-circuit |, so all nine composer calls
                // always run. A change in any of them rebuilds RoomActionLambda, which also
                // captures confirmState alongside them.
                boolean actionBoundary = composer.g(pairedFlag) | composer.h(firstPersona) | composer.h(secondPersona)
                        | composer.f(onNameChange) | composer.f(nameLabel) | composer.g(summaryFlag)
                        | composer.h(selectionState) | composer.h(teamEvent) | composer.h(teamDetails);
                Object actionListener = composer.P();
                if (actionBoundary || actionListener == emptyMarker) {
                    actionListener = new RoomActionLambda(pairedFlag, firstPersona, secondPersona,
                            onNameChange, nameLabel, summaryFlag, selectionState, teamEvent, teamDetails, closeState);
                    composer.k0(actionListener);
                }
                Supplier2 primaryHandler = (Supplier2) actionListener;
                rd0 primaryContent = Equality.confirmLabel;
                // The primary button is drawn only when a firstMember exists, and isEditable is
                // passed as its third argument.
                ColorUtils.button(primaryHandler, null, this.isEditable, null, null, null, null, null, primaryContent,
                        composer, 805306368, 506);
                composer.p(false);
            } else {
                composer.b0(-933894444);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
