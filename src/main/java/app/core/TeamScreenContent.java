/*
 * Renders two team-screen composables from one class. The constructor used sets kind, which
 * decides the branch of invoke that runs, and the same seven fields hold different types for each
 * kind. Kind 0 draws an optional video-call button and a refresh button. Kind 1 draws a scrolling
 * column: status rows first, then exactly one main section, chosen in priority order. That section
 * is a group detail, a joined team page, nothing while not ready, a create or join form, or the
 * home list of groups, items and entry buttons. Every click handler is stored through the composer
 * and rebuilt only when a check over its captured values returns true or the stored value is the
 * ValueHolder.DEFAULT_ON sentinel, so the same handler object is reused across passes otherwise.
 */
package app.core;

import com.torderel.app.R;

import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class TeamScreenContent implements ContentFunction {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke handles 0 in its own case
     * and every other value in the default branch.
     */
    public final int kind;
    /**
     * Holds the group id String for kind 0 and an ApiResponse, which may be null, for kind 1; the
     * casts in invoke rely on this pairing.
     */
    public final Object label;
    /**
     * A Supplier2 for kind 0 and a CompletionHandler for kind 1, where it is passed on to the
     * group section.
     */
    public final Object onAction;
    public final CompletionHandler onClick;
    /**
     * A LogBuffer for kind 0 and a possibly null KeyedItem for kind 1.
     */
    public final Object state;
    /**
     * A Supplier2 for kind 0 and the ApiClient for kind 1; every kind 1 action handler captures
     * that ApiClient.
     */
    public final Object onDismiss;
    /**
     * A ViewModelOwner for kind 0 and, for kind 1, a MutableState holding the current ScreenMode
     * or null.
     */
    public final Object sheetState;
    /**
     * Read as a ChatUiState in kind 0 and as a ViewState in kind 1; the casts fail if the wrong
     * state type is supplied.
     */
    public final MutableState stateFlow;

    /**
     * Builds kind 0. Arguments land in fields whose names do not match their contents, so any
     * change here must be mirrored in the casts at the top of case 0.
     */
    public TeamScreenContent(String str, Supplier2 supplier2, CompletionHandler completionHandler, LogBuffer logBuffer, Supplier2 supplier22, CoroutineScope viewModelOwner, MutableState mutableState) {
        this.kind = 0;
        this.label = str;
        this.onAction = supplier2;
        this.onClick = completionHandler;
        this.state = logBuffer;
        this.onDismiss = supplier22;
        this.sheetState = viewModelOwner;
        this.stateFlow = mutableState;
    }

    /**
     * Builds kind 1; the assignment order differs from the parameter order, and the default branch
     * of invoke casts each field back to the type stored here.
     */
    public TeamScreenContent(CompletionHandler completionHandler, MutableState mutableState, ApiResponse apiResponse, CompletionHandler completionHandler2, ApiClient apiClient, KeyedItem keyedItem, MutableState mutableState2) {
        this.kind = 1;
        this.onClick = completionHandler;
        this.stateFlow = mutableState;
        this.label = apiResponse;
        this.onAction = completionHandler2;
        this.onDismiss = apiClient;
        this.state = keyedItem;
        this.sheetState = mutableState2;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (this.kind) {
            case 0:
                {
                    String groupId = (String) this.label;
                    Supplier2 onViewProfile = (Supplier2) this.onAction;
                    LogBuffer groupService = (LogBuffer) this.state;
                    Supplier2 onViewTasks = (Supplier2) this.onDismiss;
                    CoroutineScope onCreateGroup = (CoroutineScope) this.sheetState;
                    Composer composer = (Composer) a2;
                    int flags = (Integer) a3;

                    // For example, flags 16 gives (16 & 17) == 16, so the second argument is
                    // false, while flags 17 gives 17 and true; when the call returns false only
                    // composer.V() runs and no button is built.
                    if (composer.S(flags & 1, (flags & 17) != 16)) {
                        // The video-call button appears only with a group id, no onViewProfile
                        // supplier and a non-null onClick; every other case takes the empty branch
                        // below.
                        if (groupId != null && onViewProfile == null && this.onClick != null) {
                            composer.b0(-1313096307);
                            // Create video call behavior
                            boolean stateChanged = composer.f(this.onClick) | composer.f(groupId);
                            Object initialValue = composer.P();
                            // A new ShellCallback is made only when a check reported true or
                            // nothing usable was stored yet; otherwise the stored handler is
                            // passed on unchanged.
                            if (stateChanged || initialValue == ValueHolder.DEFAULT_ON) {
                                initialValue = new ShellCallback(1, groupId, this.onClick);
                                composer.k0(initialValue);
                            }
                            AppSupport.renderSendButton(
                                    R.string.social_video_call,
                                    false,
                                    (Supplier2) initialValue,
                                    composer,
                                    0,
                                    2
                            );
                            composer.p(false);
                        } else {
                            composer.b0(-1313009817);
                            composer.p(false);
                        }

                        // Handle refresh action
                        boolean isEnabled = !((ChatUiState) this.stateFlow.getValue()).loading;
                        // All five captured values feed one combined result, so a change in any of
                        // them builds a new MultiActionTask holding the current set.
                        boolean refreshChanged = composer.f(groupId) |
                                composer.h(groupService) |
                                composer.f(onViewTasks) |
                                composer.f(onViewProfile) |
                                composer.h(onCreateGroup);
                        Object refreshAction = composer.P();
                        if (refreshChanged || refreshAction == ValueHolder.DEFAULT_ON) {
                            refreshAction = new MultiActionTask(
                                    groupId, groupService, onViewTasks, onViewProfile, onCreateGroup, 2
                            );
                            composer.k0(refreshAction);
                        }
                        AppSupport.renderSendButton(R.string.action_refresh, isEnabled, (Supplier2) refreshAction, composer, 0, 0);
                    } else {
                        composer.V();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Kind 1 reads its inputs back with the types stored by the second
                    // constructor; apiResponse and keyedItem may each be null and drive the main
                    // section choice below.
                    ApiResponse apiResponse = (ApiResponse) this.label;
                    CompletionHandler onJoinTeam = (CompletionHandler) this.onAction;
                    ApiClient apiClient = (ApiClient) this.onDismiss;
                    KeyedItem keyedItem = (KeyedItem) this.state;
                    MutableState sheetState = (MutableState) this.sheetState;
                    DrawPadding innerPadding = (DrawPadding) a1;
                    Composer composer = (Composer) a2;
                    int flags = (Integer) a3;

                    // When neither bit of 6 is set, bit 4 or bit 2 is added from the check on
                    // innerPadding. For example, incoming 0 becomes 2 or 4.
                    if ((flags & 6) == 0) {
                        flags |= composer.f(innerPadding) ? 4 : 2;
                    }

                    // Continuing the example, flags 2 gives (2 & 19) == 2 and flags 4 gives 4,
                    // never 18, so the second argument is true whenever the flags were filled in
                    // above.
                    if (composer.S(flags & 1, (flags & 19) != 18)) {
                        // The column modifier applies innerPadding, a 16.0f argument and inset
                        // handling, then vertical scrolling on a scroll state remembered by the
                        // composer, so long content scrolls instead of being cut off.
                        Modifier layoutModifier = TaskRequestUtils.verticalScroll(
                                Features.applyInsets(
                                        androidx.compose.foundation.layout.c.k(
                                                androidx.compose.foundation.layout.c.h(
                                                        androidx.compose.foundation.layout.d.c(EmptyModifier.INSTANCE, 1.0f),
                                                        innerPadding
                                                ),
                                                16.0f, 0.0f, 2
                                        )
                                ),
                                TaskRequestUtils.rememberScrollState(composer), true
                        );
                        // Children are spaced 8.0f apart and placed with Alignment.W.
                        StackLayoutPolicy placementScope = BoxMeasurePolicyFactory.create(
                                new SpacedArrangement(8.0f, new SpacingAlignment(1, (byte) 0)),
                                Alignment.W,
                                composer,
                                6
                        );

                        int compressedHash = Long.hashCode(composer.T);
                        ComposeContext l = composer.l();
                        Modifier finalModifier = ComposeUi.materialize(composer, layoutModifier);

                        ComposeApplier factory = ComposeNodeDefaults.NODE_FACTORY;
                        composer.e0();

                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.n0();
                        }
                        ComposeHelper.set(placementScope, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                        ComposeHelper.set(l, composer, ComposeNodeDefaults.SET_LOCALS);

                        NodeSetter modifierNode = ComposeNodeDefaults.SET_KEY_HASH;
                        // The key hash is written through SET_KEY_HASH only when composer.S is
                        // true or the stored value differs from compressedHash, which avoids
                        // rewriting an unchanged value.
                        if (composer.S || !Equality.areEqual(composer.P(), compressedHash)) {
                            ComposerUtil.updateKeyHash(compressedHash, composer, compressedHash, modifierNode);
                        }

                        NodeSetter setFlags = ComposeNodeDefaults.SET_MODIFIER;
                        ComposeHelper.set(finalModifier, composer, setFlags);

                        // A linear progress indicator leads the column while the ViewState is
                        // busy.
                        if (((ViewState) stateFlow.getValue()).busy) {
                            composer.b0(1444898919);
                            ProgressIndicator.linear(0.0f, 0, 6, 30, 0L, 0L, composer,
                                    androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1.0f));
                        } else {
                            composer.b0(1842239659);
                        }
                        composer.p(false);

                        // An error StatusChip with the group_sync_failed text follows whenever
                        // syncFailed is set; this does not depend on busy.
                        if (((ViewState) stateFlow.getValue()).syncFailed) {
                            composer.b0(1444901461);
                            AppComponents.StatusChip(
                                    ChatUtils.getStringResource(R.string.group_sync_failed, composer),
                                    Severity.ERROR, null, null, null, composer, 48, 28);
                        } else {
                            composer.b0(1842331915);
                        }
                        composer.p(false);

                        // Gates most action buttons. For example, ready true and busy false gives
                        // true, and ready true with busy true gives false, so actions are disabled
                        // while work is in progress.
                        boolean actionsVisible = ((ViewState) stateFlow.getValue()).ready &&
                                !((ViewState) stateFlow.getValue()).busy;

                        // The bot-reports button needs both the feature flag and a non-null
                        // report; its handler captures onClick and the whole state holder.
                        if (((ViewState) stateFlow.getValue()).botReportsEnabled &&
                                ((ViewState) stateFlow.getValue()).botReport != null) {
                            composer.b0(1444907810);

                            boolean handlerChanged = composer.f(this.onClick) | composer.f(stateFlow);
                            Object handlerObj = composer.P();
                            if (handlerChanged || handlerObj == ValueHolder.DEFAULT_ON) {
                                handlerObj = new GroupsLoader(2, this.onClick, stateFlow);
                                composer.k0(handlerObj);
                            }
                            AppSupport.renderActionButton(R.string.team_bot_reports, 0, 4, null,
                                    composer, (Supplier2) handlerObj, actionsVisible);
                        } else {
                            composer.b0(1842541227);
                        }
                        composer.p(false);

                        // Exactly one main section is drawn, in this priority: group detail when
                        // apiResponse is set, team page when keyedItem is set, nothing when not
                        // ready, the form when a ScreenMode is open, else the home list.
                        if (apiResponse != null) {
                            composer.b0(1838594059);
                            // The group section is tied to the group's page id and
                            // apiResponse.revision.
                            composer.Z(1444912005, composer.G(
                                    TeamRelaySyncKt.getPage(apiResponse).id,
                                    apiResponse.revision
                            ));

                            ViewState groupData = (ViewState) stateFlow.getValue();

                            // The open and assign handlers share one dependency check and differ
                            // only in the final DetailCallback argument, 0 for open and 1 for
                            // assign.
                            boolean openHandlerChanged = composer.h(apiClient) | composer.h(apiResponse);
                            Object openHandler = composer.P();
                            if (openHandlerChanged || openHandler == ValueHolder.DEFAULT_ON) {
                                openHandler = new DetailCallback(apiClient, apiResponse, 0);
                                composer.k0(openHandler);
                            }
                            CompletionHandler openGroupAction = (CompletionHandler) openHandler;

                            boolean assignHandlerChanged = composer.h(apiClient) | composer.h(apiResponse);
                            Object assignHandler = composer.P();
                            if (assignHandlerChanged || assignHandler == ValueHolder.DEFAULT_ON) {
                                assignHandler = new DetailCallback(apiClient, apiResponse, 1);
                                composer.k0(assignHandler);
                            }
                            CompletionHandler assignTaskAction = (CompletionHandler) assignHandler;

                            // onJoinTeam comes from the onAction field; the section receives the
                            // current ViewState and actionsVisible, so it shares the same enabled
                            // rule as the other buttons.
                            AppSupport.renderGroupSection(
                                    apiResponse, groupData, actionsVisible,
                                    onJoinTeam, openGroupAction, assignTaskAction,
                                    composer, 64
                            );
                            // Every b0 or Z call on a path is matched by a p(false) on that same
                            // path; these two balance the b0 and Z at the top of this branch.
                            composer.p(false);
                            composer.p(false);
                        } else if (keyedItem != null) {
                            composer.b0(1842820785);
                            PageItem pageItem = keyedItem.page;

                            // A team item without a page is shown as pending: a fixed
                            // team_join_pending message followed by the raw key, with no actions.
                            if (pageItem == null) {
                                composer.b0(1842884614);
                                TextComposables.text(
                                        ChatUtils.getStringResource(R.string.team_join_pending, composer),
                                        null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 0, 0, 131070);
                                TextComposables.text(
                                        keyedItem.key, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 0, 0, 131070);
                                composer.p(false);
                            } else {
                                composer.b0(1842992246);

                                // The invite button appears only when the item's key is in the
                                // ViewState's invitableKeys; InviteCallback mode 1 is used here
                                // and mode 0 in the home list.
                                if (((ViewState) stateFlow.getValue()).invitableKeys.contains(keyedItem.key)) {
                                    composer.b0(1444926044);

                                    boolean inviteHandlerChanged = composer.h(apiClient) | composer.h(keyedItem);
                                    Object inviteHandler = composer.P();
                                    if (inviteHandlerChanged || inviteHandler == ValueHolder.DEFAULT_ON) {
                                        inviteHandler = new InviteCallback(apiClient, keyedItem, 1);
                                        composer.k0(inviteHandler);
                                    }
                                    AppSupport.renderActionButton(R.string.team_invite, 0, 4, null,
                                            composer, (Supplier2) inviteHandler, actionsVisible);
                                } else {
                                    composer.b0(1843100715);
                                }
                                composer.p(false);

                                // A non-null inviteBearer adds a label, the bearer content built
                                // from EntryRemover(bearer, 6), and a hide button. A null value
                                // adds none of these.
                                String bearer = ((ViewState) stateFlow.getValue()).inviteBearer;
                                if (bearer == null) {
                                    composer.b0(1843151678);
                                    composer.p(false);
                                } else {
                                    composer.b0(1843151679);

                                    TextComposables.text(
                                            ChatUtils.getStringResource(R.string.team_invite_bearer, composer),
                                            null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                            false, 0, 0, null, composer, 0, 0, 131070);

                                    j02.e(null,
                                            Assertions2.rememberLambda(1175412283,
                                                    new EntryRemover(bearer, 6),
                                                    composer),
                                            composer, 48, 1);

                                    // The hide handler captures only apiClient, so it is rebuilt
                                    // only when that client changes.
                                    boolean hideChanged = composer.h(apiClient);
                                    Object hideHandler = composer.P();
                                    if (hideChanged || hideHandler == ValueHolder.DEFAULT_ON) {
                                        hideHandler = new HideInviteCallback(apiClient, 0);
                                        composer.k0(hideHandler);
                                    }
                                    AppSupport.renderActionButton(R.string.team_hide_invite, 0, 6, null,
                                            composer, (Supplier2) hideHandler, false);
                                    composer.p(false);
                                }

                                // The team task list is always drawn after the invite and bearer
                                // rows when the item has a page.
                                AppSupport.renderTeamTasks(pageItem, false, composer, 0, 2);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else if (!((ViewState) stateFlow.getValue()).ready) {
                            composer.b0(1444941851);
                            composer.p(false);
                        } else if (((ScreenMode) sheetState.getValue()) != null) {
                            composer.b0(1838594059);
                            composer.Z(1444944106, (ScreenMode) sheetState.getValue());

                            // Created once with an empty string and then reused. The same state
                            // holds the invite code in JOIN mode and the name in the other modes.
                            Object codeState = composer.P();
                            if (codeState == ValueHolder.DEFAULT_ON) {
                                codeState = ChatUtils.createMutableState("");
                                composer.k0(codeState);
                            }
                            MutableState code = (MutableState) codeState;

                            // The member selection starts as EmptyLists.INSTANCE and is later read
                            // through a Set cast; it is only created once, never reset here.
                            Object membersState = composer.P();
                            if (membersState == ValueHolder.DEFAULT_ON) {
                                membersState = ChatUtils.createMutableState(EmptyLists.INSTANCE);
                                composer.k0(membersState);
                            }
                            MutableState members = (MutableState) membersState;

                            // JOIN mode shows the invite-code field and a join button; all other
                            // modes show a name field.
                            if (((ScreenMode) sheetState.getValue()) == ScreenMode.JOIN) {
                                composer.b0(1843775399);
                                String codeValue = (String) code.getValue();

                                Object codeSetter = composer.P();
                                if (codeSetter == ValueHolder.DEFAULT_ON) {
                                    codeSetter = new StateUpdate(code, 25);
                                    composer.k0(codeSetter);
                                }
                                AppSupport.renderIconButton(R.string.team_invite_code, codeValue, 12350,
                                        (CompletionHandler) codeSetter, composer, 3456);

                                // Join is enabled only when actions are visible and the typed code
                                // is not blank, so an empty code keeps the button disabled.
                                boolean joinEnabled = actionsVisible &&
                                        !EncodingUtil.isBlank((String) code.getValue());

                                boolean joinAction = composer.h(apiClient);
                                Object joinHandler = composer.P();
                                if (joinAction || joinHandler == ValueHolder.DEFAULT_ON) {
                                    joinHandler = new JoinCallback(apiClient, code, 0);
                                    composer.k0(joinHandler);
                                }
                                AppSupport.renderActionButton(R.string.team_join, 0, 4, null,
                                        composer, (Supplier2) joinHandler, joinEnabled);
                                composer.p(false);
                            } else {
                                // Group or team creation
                                composer.b0(1844019493);
                                // The same code state is edited here as the name, through a
                                // StateUpdate with code 26 instead of 25.
                                String nameValue = (String) code.getValue();

                                Object nameSetter = composer.P();
                                if (nameSetter == ValueHolder.DEFAULT_ON) {
                                    nameSetter = new StateUpdate(code, 26);
                                    composer.k0(nameSetter);
                                }
                                AppSupport.renderIconButton(R.string.group_name, nameValue, 80,
                                        (CompletionHandler) nameSetter, composer, 3456);

                                // NEW_GROUP adds a friend picker whose toggles update the members
                                // state through StateUpdate with code 27.
                                if (((ScreenMode) sheetState.getValue()) == ScreenMode.NEW_GROUP) {
                                    composer.b0(1844150127);

                                    List friendsList = ((ViewState) stateFlow.getValue()).friends;
                                    Set selected = (Set) members.getValue();

                                    Object toggleSetter = composer.P();
                                    if (toggleSetter == ValueHolder.DEFAULT_ON) {
                                        toggleSetter = new StateUpdate(members, 27);
                                        composer.k0(toggleSetter);
                                    }
                                    AppSupport.renderGroupFriends(friendsList, selected, actionsVisible,
                                            (CompletionHandler) toggleSetter, composer, 3072);

                                    // Creating a group needs visible actions, a non-blank name and
                                    // at least 2 selected members. For example, a name with 1
                                    // member selected gives false and 2 gives true.
                                    boolean createEnabled = actionsVisible &&
                                            !EncodingUtil.isBlank((String) code.getValue()) &&
                                            ((Set) members.getValue()).size() >= 2;

                                    boolean createAction = composer.h(apiClient);
                                    Object createHandler = composer.P();
                                    if (createAction || createHandler == ValueHolder.DEFAULT_ON) {
                                        createHandler = new ActionTask2(
                                                16, apiClient, code, members
                                        );
                                        composer.k0(createHandler);
                                    }
                                    AppSupport.renderActionButton(R.string.group_create, 0, 4, null,
                                            composer, (Supplier2) createHandler, createEnabled);
                                    composer.p(false);
                                } else {
                                    // Any other non-JOIN mode creates a team from the name alone,
                                    // using JoinCallback mode 1 under the team_create label.
                                    composer.b0(1444973113);

                                    boolean joinEnabled = actionsVisible &&
                                            !EncodingUtil.isBlank((String) code.getValue());

                                    boolean joinAction = composer.h(apiClient);
                                    Object joinHandler = composer.P();
                                    if (joinAction || joinHandler == ValueHolder.DEFAULT_ON) {
                                        joinHandler = new JoinCallback(apiClient, code, 1);
                                        composer.k0(joinHandler);
                                    }
                                    AppSupport.renderActionButton(R.string.team_create, 0, 4, null,
                                            composer, (Supplier2) joinHandler, joinEnabled);
                                    composer.p(false);
                                }
                                composer.p(false);
                            }
                            composer.p(false);
                            composer.p(false);
                        } else {
                            composer.b0(1844675670);
                            boolean showTodo = true;

                            // Hidden only when there is no current entry, no group and no item with a page
                            if (apiClient.session.current == null && ((ViewState) stateFlow.getValue()).groups.isEmpty()) {
                                List localPages = ((ViewState) stateFlow.getValue()).items;
                                showTodo = false;
                                if (localPages == null || !localPages.isEmpty()) {
                                    for (Object item : localPages) {
                                        if (((KeyedItem) item).page != null) {
                                            showTodo = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!showTodo) {
                                composer.b0(1844858539);
                                composer.p(false);
                            } else {
                                composer.b0(1444983058);

                                boolean todoHandlerChanged = composer.f(this.onClick);
                                Object todoHandler = composer.P();
                                if (todoHandlerChanged || todoHandler == ValueHolder.DEFAULT_ON) {
                                    todoHandler = new TodosCallback(9, this.onClick);
                                    composer.k0(todoHandler);
                                }
                                AppSupport.renderActionButton(R.string.team_todos, 0, 4, null,
                                        composer, (Supplier2) todoHandler, actionsVisible);
                                composer.p(false);
                            }

                            composer.b0(1444985647);
                            // Each group becomes a text button labelled with its title; its
                            // MemberCallback is rebuilt when apiClient or that group object
                            // changes.
                            for (ApiResponse aiResponse : (List<ApiResponse>) ((ViewState) stateFlow.getValue()).groups) {
                                String bearer = aiResponse.title;

                                boolean memberHandlerChanged = composer.h(apiClient) | composer.h(aiResponse);
                                Object memberHandler = composer.P();
                                if (memberHandlerChanged || memberHandler == ValueHolder.DEFAULT_ON) {
                                    memberHandler = new MemberCallback(0, apiClient, aiResponse);
                                    composer.k0(memberHandler);
                                }
                                AppSupport.renderTextButton(bearer, actionsVisible,
                                        (Supplier2) memberHandler, composer, 0);
                            }
                            composer.p(false);

                            composer.b0(1444989147);
                            // The label falls back to the item key when there is no page or the
                            // page has no name. For example, page name "A" shows "A", and a null
                            // page shows the key.
                            for (KeyedItem keyedData : (List<KeyedItem>) ((ViewState) stateFlow.getValue()).items) {
                                PageItem pageItemData = keyedData.page;
                                String displayName = (pageItemData == null || pageItemData.name == null) ? keyedData.key : pageItemData.name;

                                boolean inviteHandlerChanged = composer.h(apiClient) | composer.h(keyedData);
                                Object inviteHandler = composer.P();
                                if (inviteHandlerChanged || inviteHandler == ValueHolder.DEFAULT_ON) {
                                    inviteHandler = new InviteCallback(apiClient, keyedData, 0);
                                    composer.k0(inviteHandler);
                                }
                                AppSupport.renderTextButton(displayName, actionsVisible,
                                        (Supplier2) inviteHandler, composer, 0);
                            }
                            composer.p(false);

                            // The new-group entry is offered only with at least 2 friends,
                            // matching the 2-member minimum the create form requires.
                            if (((ViewState) stateFlow.getValue()).friends.size() >= 2) {
                                composer.b0(1444993920);

                                Object newGroupHandler = composer.P();
                                if (newGroupHandler == ValueHolder.DEFAULT_ON) {
                                    newGroupHandler = new StateSetter(sheetState, 26);
                                    composer.k0(newGroupHandler);
                                }
                                AppSupport.renderActionButton(R.string.group_create, 3072, 4, null,
                                        composer, (Supplier2) newGroupHandler, actionsVisible);
                            } else {
                                composer.b0(1845208715);
                            }
                            composer.p(false);

                            // These entry handlers check only the sentinel, so each StateSetter is
                            // built once. Codes 26, 27 and 28 pick the mode written to sheetState.
                            Object newTeamHandler = composer.P();
                            if (newTeamHandler == ValueHolder.DEFAULT_ON) {
                                newTeamHandler = new StateSetter(sheetState, 27);
                                composer.k0(newTeamHandler);
                            }
                            AppSupport.renderActionButton(R.string.team_create, 3072, 4, null,
                                    composer, (Supplier2) newTeamHandler, actionsVisible);

                            Object joinTeamHandler = composer.P();
                            if (joinTeamHandler == ValueHolder.DEFAULT_ON) {
                                joinTeamHandler = new StateSetter(sheetState, 28);
                                composer.k0(joinTeamHandler);
                            }
                            AppSupport.renderActionButton(R.string.team_join, 3072, 4, null,
                                    composer, (Supplier2) joinTeamHandler, actionsVisible);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
