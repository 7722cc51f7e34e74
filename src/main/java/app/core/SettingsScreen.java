/*
 * Renders the settings screen body as a Compose content lambda. invoke receives the padding, the
 * composer and a change-flag word, then either skips the whole body or emits a scrollable column
 * whose sections always come in one fixed order. The show flags set at construction decide which
 * sections appear. Their contents come from the state holders and from the SyncManager, whose
 * session, callbacks and language selection several sections share. Each layout node is built with
 * the same sequence: create or reuse the node, then set its measure policy, locals, key hash and
 * modifier. Callbacks for child components are kept in remembered slots and rebuilt only when the
 * inputs they capture change.
 */
package app.core;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Holds every input of the screen in final fields, so the composer can call invoke again on
 * recomposition with only padding, composer and flags as arguments.
 */
public final class SettingsScreen implements ContentFunction {
    /**
     * Despite its name this is not a Modifier: invoke passes it to scrollModifier, together with
     * true, as the scroll position of the outer column.
     */
    public final ScrollPosition modifier;
    /**
     * Works with searchQuery: the empty-result text is shown only when this is false and the query
     * is non-empty.
     */
    public final boolean isSearching;
    /**
     * Must be non-null, because its length is read without a check for the empty-result text, the
     * section spacers and the about spacer. It is also passed to every expandable section.
     */
    public final String searchQuery;
    /**
     * Supplies primaryText, secondaryText and outline for the texts and the border. It is also
     * handed to SettingsButtonLabel and DevicesSectionContent.
     */
    public final ThemeColors colors;
    public final boolean showAccount;
    /**
     * Shared by several sections: its accountSession feeds the account card and the security card,
     * accountCallbacks feeds the account card, and languageSelection feeds the language switcher.
     * It is also captured by the profile, privacy, advanced and devices callbacks.
     */
    public final SyncManager settingsState;
    public final boolean showProfile;
    public final boolean showComputeAccount;
    /**
     * Passed unchanged as the click callback of the compute-account action row.
     */
    public final Supplier2 onManageComputeAccount;
    public final boolean showLanguage;
    public final boolean showModels;
    public final boolean showAdvanced;
    public final boolean showPrivacy;
    public final boolean showNotifications;
    public final boolean showDevices;
    public final boolean showSecurity;
    public final boolean showAbout;
    public final boolean showSignOut;
    /**
     * Its value is cast to AuthState and read on every pass for the sign-in notice, the account
     * card and the account status. A value of another type would throw ClassCastException.
     */
    public final MutableValueState accountState;
    /**
     * Its value may be null, and then no profile button is emitted. Otherwise the value is cast to
     * InboxRepository.
     */
    public final ValueState profileState;
    public final MutableValueState modelsState;
    public final Supplier2 onAdvancedClick;
    public final ValueState advancedStates;
    public final MutableValueState advancedToggles;
    public final AttachmentList navigator;
    /**
     * Its value is cast to PrivacyShieldState, and only the enabled flag is read from it.
     */
    public final ValueState privacyConsentState;
    public final MutableValueState notificationsToggleState;
    public final Context context;
    public final ImagePicker launcher;
    public final String deviceName;
    /**
     * Its value is unboxed to a boolean, so it must hold a non-null Boolean whenever the
     * notifications row is shown.
     */
    public final MutableValueState notificationsEnabledState;
    public final boolean isDebugBuild;
    public final RelayInfo localeInfo;
    public final String accountEmail;
    public final String accountId;
    /**
     * Wrapped into an ActionCallback only on the first composition of the sign-out button. Later
     * passes reuse that stored callback.
     */
    public final MutableValueState signOutAction;

    /**
     * Stores each argument as given, with no checks. profileState, advancedStates and
     * privacyConsentState arrive as MutableValueState but are kept only as ValueState, because
     * this class only reads them.
     */
    public SettingsScreen(ScrollPosition modifier, boolean isSearching, String searchQuery, ThemeColors colors,boolean showAccount, SyncManager settingsState, boolean showProfile, boolean showComputeAccount,Supplier2 onManageComputeAccount, boolean showLanguage,boolean showModels, boolean showAdvanced, boolean showPrivacy,boolean showNotifications, boolean showDevices, boolean showSecurity,boolean showAbout, boolean showSignOut,MutableValueState accountState, MutableValueState profileState,MutableValueState modelsState,Supplier2 onAdvancedClick, MutableValueState advancedStates,MutableValueState advancedToggles, AttachmentList navigator,MutableValueState privacyConsentState, MutableValueState notificationsToggleState,Context context, ImagePicker launcher,String deviceName,MutableValueState notificationsEnabledState,boolean isDebugBuild, RelayInfo localeInfo, String accountEmail,String accountId, MutableValueState signOutAction) {
        this.modifier = modifier;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
        this.colors = colors;
        this.showAccount = showAccount;
        this.settingsState = settingsState;
        this.showProfile = showProfile;
        this.showComputeAccount = showComputeAccount;
        this.onManageComputeAccount = onManageComputeAccount;
        this.showLanguage = showLanguage;
        this.showModels = showModels;
        this.showAdvanced = showAdvanced;
        this.showPrivacy = showPrivacy;
        this.showNotifications = showNotifications;
        this.showDevices = showDevices;
        this.showSecurity = showSecurity;
        this.showAbout = showAbout;
        this.showSignOut = showSignOut;
        this.accountState = accountState;
        this.profileState = profileState;
        this.modelsState = modelsState;
        this.onAdvancedClick = onAdvancedClick;
        this.advancedStates = advancedStates;
        this.advancedToggles = advancedToggles;
        this.navigator = navigator;
        this.privacyConsentState = privacyConsentState;
        this.notificationsToggleState = notificationsToggleState;
        this.context = context;
        this.launcher = launcher;
        this.deviceName = deviceName;
        this.notificationsEnabledState = notificationsEnabledState;
        this.isDebugBuild = isDebugBuild;
        this.localeInfo = localeInfo;
        this.accountEmail = accountEmail;
        this.accountId = accountId;
        this.signOutAction = signOutAction;
    }

    /**
     * Runs as the composable body. obj must be a DrawPadding, obj2 a UiComposer and obj3 a
     * non-null Integer of change flags, or the casts and unboxing below throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DrawPadding drawPadding = (DrawPadding) obj;

        UiComposer composer = (UiComposer) obj2;

        int intValue = (Integer) obj3;
        // This alignment is given to every row measure policy below, namely privacy, notifications
        // and about.
        AlignmentHorizontal centerHorizontally = Alignments.centerVertically;

        // Asks the composer about drawPadding only when neither of the two low bits is set yet. It
        // then sets 4 when drawPadding changed and 2 when it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(drawPadding) ? 4 : 2;
        }
        // Runs the body unless bits 16 and 2 are set and bit 1 is clear. For example, incoming 16
        // with unchanged padding gives 16|2 = 18, and 18 & 19 = 18, so false is passed and the
        // composer may skip. Changed padding gives 16|4 = 20, and 20 & 19 = 16, so the body runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;

            // Scrollable column that hosts all settings sections.
            Modifier2 contentModifier = androidx.compose.foundation.layout.c.j(TaskRequestUtils.scrollModifier(CollabUtilsKt.withSemanticsCleared(AppHelpers2.applyPadding(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(baseModifier, 1.0f), drawPadding), drawPadding)), this.modifier, true), 20.0f, 6.0f);

            // centerVertically and alignmentVertical are reused for the models column, so both
            // columns measure the same way.
            VerticalArrangement centerVertically = Alignment2.top;
            AlignmentVertical alignmentVertical = Alignments.start;
            ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(centerVertically, alignmentVertical, composer, 0);
            // Folds the composer's long compound key hash into an int. The node stores this int,
            // and it is compared again before the hash is rewritten.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUi.materialize(composer, contentModifier);
            // One node factory serves every layout node on this screen: the outer column, the
            // models column, the rows and the text columns.
            ComposeApplier composable = ComposeNodeDefaults.nodeFactory;
            // Starts a node that the closing endGroup(true) must end. A new node is created while
            // inserting, and on later passes the existing node is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composable);

            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeDefaults.setMeasurePolicy;
            // The order below is the same for every node on the screen: measure policy, then
            // locals, then key hash, then modifier. Each later node copies it.
            ComposeHelper.set(columnPolicy, composer, setPolicy);

            NodeSetter setLocals = ComposeNodeDefaults.setLocalMap;
            ComposeHelper.set(localMap, composer, setLocals);

            NodeSetter reconcile = ComposeNodeDefaults.setCompositeKeyHash;
            // Rewrites the key hash only on insert or when the stored value differs, so an
            // unchanged hash costs no node update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtil.updateCompositeKeyHash(keyHash, composer, keyHash, reconcile);
            }

            NodeSetter setModifier = ComposeNodeDefaults.setModifier;
            ComposeHelper.set(materialized, composer, setModifier);
            // Both branches open a replace group with its own key, so start and end calls stay
            // paired whichever branch runs. The text is emitted only when isSearching is false and
            // the query has at least one character.
            if (this.isSearching || this.searchQuery.length() <= 0) {
                composer.startReplaceGroup(677093618);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(676778937);
                String emptyText = ChatUtils.getStringResource(com.torderel.app.R.string.settings_search_empty, composer);

                // The hint style is read from the theme provided through localTheme, so it follows
                // whatever theme an enclosing composable provides.
                TextAppearance emptyStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.localTheme)).hintStyle;
                TextComponents.BasicField(emptyText, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(baseModifier, 0.0f, 20.0f, 1), "settings.search.empty"), this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 48, 0, 65528);
                composer.endGroup(false);
            }

            // Sentinel held in remembered slots that have never been written. Comparing against it
            // tells first composition apart from later passes.
            EmptyMarker emptyState = ValueHolder.EMPTY;

            // The account section adds the sign-in notice (the one the sign-in screen shows) when
            // the auth state has one. It then adds the account card and a spacer.
            if (this.showAccount) {
                composer.startReplaceGroup(677129051);
                ValueState state = this.accountState;
                String notice = ((AuthState) state.getValue()).notice;
                // Both branches open a group and the single endGroup after them closes whichever
                // one ran. A null notice yields an empty group.
                if (notice == null) {
                    composer.startReplaceGroup(677161941);
                } else {
                    composer.startReplaceGroup(677161942);
                    AppUtils2.SignInNotice(notice, w72.J, (gf0) composer, 0);
                }
                composer.endGroup(false);

                // The card gets the current auth state together with the session and callbacks
                // from settingsState, so changes to either appear on the next pass.
                SettingsRoute.accountCard((AuthState) state.getValue(), this.settingsState.accountSession, this.settingsState.accountCallbacks, composer, 584);
                ComposeHelper.sectionSpacer(0, composer);
                composer.endGroup(false);
            } else {

                composer.startReplaceGroup(677304914);
                composer.endGroup(false);
            }

            if (this.showProfile) {
                composer.startReplaceGroup(-1640717592);
                // Read once per pass. A null value takes the empty branch, and nothing is rendered
                // for the profile.
                InboxRepository profile = (InboxRepository) this.profileState.getValue();
                if (profile == null) {
                    composer.startReplaceGroup(677362201);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(677362202);
                    // Keys this group by the profile object, so the callback remembered inside
                    // belongs to that profile and is not reused when a different profile is shown.
                    composer.startMovableGroup(973080375, profile);
                    boolean changed = composer.changedInstance(this.settingsState);
                    Object rememberedValue6 = composer.rememberedValue();
                    // Builds a new SyncManagerAction only when settingsState is a different
                    // instance or the slot is still empty. Otherwise the same callback object is
                    // passed again, and the button sees a stable argument.
                    if (changed || rememberedValue6 == emptyState) {
                        rememberedValue6 = new AppAction(this.settingsState, 6);
                        composer.updateRememberedValue(rememberedValue6);

                    }
                    ChatUtils.RenderInboxRow(profile, (Supplier2) rememberedValue6, composer, 0);
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(677522162);
                composer.endGroup(false);
            }
            if (this.showComputeAccount) {
                composer.startReplaceGroup(677556882);
                // The icon is read from a lazily held value on each pass. The label string is
                // resolved through the composer, so it follows the current resources.
                ComposeHelper.actionRow(ChatUtils.getStringResource(com.torderel.app.R.string.compute_account_manage, composer), "account.compute.open", (VectorIcon) AppIcons.manageAccountIcon.getValue(), null, null, this.onManageComputeAccount, composer, 48, 24);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(677710642);
                composer.endGroup(false);
            }
            if (this.showLanguage) {
                composer.startReplaceGroup(677745517);
                // The switcher reads and updates the language selection held by settingsState. The
                // two string literals are passed through as its identifiers.
                SettingsRoute.renderLanguageSwitcher(this.settingsState.languageSelection, "settings.language.card", "settings.language", composer, 432);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(677873330);
                composer.endGroup(false);
            }
            // The models section gets its own column node, built with the same sequence as the
            // outer column. That is why this branch closes with endGroup(true) and then
            // endGroup(false).
            if (this.showModels) {
                composer.startReplaceGroup(677911956);
                Modifier2 modelsModifier = androidx.compose.ui.platform.a.a(baseModifier, "account.v2.models");
                ColumnPolicy modelsPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(centerVertically, alignmentVertical, composer, 0);
                int modelsKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeContext modelsLocals = composer.currentLocalMap();
                Modifier2 modelsMaterialized = ComposeUi.materialize(composer, modelsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composable);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(modelsPolicy, composer, setPolicy);
                ComposeHelper.set(modelsLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), modelsKeyHash)) {
                    ComposerUtil.updateCompositeKeyHash(modelsKeyHash, composer, modelsKeyHash, reconcile);
                }
                ComposeHelper.set(modelsMaterialized, composer, setModifier);
                String modelsTitle = ChatUtils.getStringResource(com.torderel.app.R.string.account_models_catalog_title, composer);

                // The content lambda is wrapped under a fixed key and captures modelsState. The
                // current query is forwarded so the section receives the active filter.
                ComposeHelper.expandableSection(modelsTitle, "settings.models.expand", (VectorIcon) AppIcons.modelsIcon.getValue(), this.searchQuery, Assertions2.composableLambda(2078339892, new ButtonContent((MutableState) this.modelsState, 9), composer), composer, 24624);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(678217554);
                composer.endGroup(false);
            }
            if (this.showAdvanced) {
                composer.startReplaceGroup(678257792);
                // The advanced content captures the gateway's state, onAdvancedClick, advancedStates
                // and advancedToggles. None of the advanced content is emitted here.
                ComposeHelper.expandableSection(ChatUtils.getStringResource(com.torderel.app.R.string.settings_advanced, composer), "settings.advanced.expand", (VectorIcon) AppIcons.advancedIcon.getValue(), this.searchQuery, Assertions2.composableLambda(-188459639, new ScreenContentLambda(this.settingsState.sessionPanel.uiState.getValue(), this.onAdvancedClick, this.advancedStates, this.advancedToggles, 13), composer), composer, 24624);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(678551858);
                composer.endGroup(false);
            }
            // One header groups privacy, notifications, devices and security. The header appears
            // when any of the four flags is set, even if only one row follows.
            if (this.showPrivacy || this.showNotifications || this.showDevices || this.showSecurity) {
                composer.startReplaceGroup(678827045);
                // The spacer before the header is emitted only while the query is empty. With a
                // non-empty query the header follows the previous section directly.
                if (this.searchQuery.length() == 0) {
                    composer.startReplaceGroup(-1640675615);
                    ComposeHelper.sectionSpacer(0, composer);
                } else {
                    composer.startReplaceGroup(678679826);
                }
                composer.endGroup(false);

                AppComponents.SectionHeader(ChatUtils.getStringResource(com.torderel.app.R.string.settings_security_section, composer), null, composer, 0);
                // The privacy row nests nodes: an outer row node, then a weighted text column
                // inside it with the title and subtitle, and then a toggle control after the
                // column.
                if (this.showPrivacy) {
                    composer.startReplaceGroup(678852248);
                    Modifier2 rowModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.e(baseModifier, 1.0f), 0.0f, 8.0f, 1);
                    RowPolicy rowPolicy = ComposeCache.rememberCache(new SpacedArrangement(12.0f, new ArrangementAlignment(1, (byte) 0)), centerHorizontally, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext rowLocals = composer.currentLocalMap();
                    Modifier2 rowMaterialized = ComposeUi.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composable);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(rowPolicy, composer, setPolicy);

                    ComposeHelper.set(rowLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposerUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, reconcile);
                    }
                    // Gives the text column weight 1, so it fills the width the row has left and
                    // the control after it keeps its own size.
                    LayoutWeightElement element = ComposerUtil.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0f, true);
                    ColumnPolicy textPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(new SpacedArrangement(2.0f, new ArrangementAlignment(1, (byte) 0)), alignmentVertical, composer, 6);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext textLocals = composer.currentLocalMap();
                    Modifier2 textMaterialized = ComposeUi.materialize(composer, element);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composable);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(textPolicy, composer, setPolicy);

                    ComposeHelper.set(textLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                        ComposerUtil.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, reconcile);
                    }
                    ComposeHelper.set(textMaterialized, composer, setModifier);
                    String title = ChatUtils.getStringResource(com.torderel.app.R.string.privacy_shield_title, composer);
                    ThemeLocal themeLocal = StateFlowSelectorsKt.localTheme;

                    TextAppearance titleStyle = ((AppTheme) composer.consume(themeLocal)).titleStyle;
                    TextComponents.BasicField(title, null, this.colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    String subtitle = ChatUtils.getStringResource(com.torderel.app.R.string.privacy_shield_subtitle, composer);

                    TextAppearance style = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                    TextComponents.BasicField(subtitle, null, this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
                    // Closes the text column node opened above. The control must be emitted after
                    // this point so that it becomes a sibling in the row.
                    composer.endGroup(true);
                    // The toggle shows the current shield state on every pass. It has no local
                    // copy, so it changes only when privacyConsentState changes.
                    boolean shieldEnabled = ((ConnectConfig) this.privacyConsentState.getValue()).enabled;
                    Matrix4 textFieldColors = AppComponents.textFieldColors(composer);

                    Modifier2 switchModifier = androidx.compose.ui.platform.a.a(baseModifier, "account.privacy.shield");
                    // The handler captures navigator and settingsState. It is rebuilt when either
                    // instance changes or on first composition, and otherwise the remembered one
                    // is reused.
                    boolean changed3 = composer.changedInstance(this.navigator) | composer.changedInstance(this.settingsState);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyState) {

                        rememberedValue3 = new ToggleHandler(17, this.navigator, this.settingsState);

                        composer.updateRememberedValue(rememberedValue3);

                    }
                    // Receives the current shield flag and the remembered ToggleHandler as its
                    // change callback.
                    androidx.compose.material3.a.a(shieldEnabled, (CompletionHandler) rememberedValue3, switchModifier, false, textFieldColors, composer, 384, 88);

                    // The first endGroup(true) closes the row node. The following endGroup(false)
                    // closes the privacy replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(680032914);
                    composer.endGroup(false);
                }
                // Uses the same row layout as privacy. The text column holds three lines: title,
                // subtitle and deviceName. The right side then shows either a status label or an
                // enable button.
                if (this.showNotifications) {
                    composer.startReplaceGroup(680175142);
                    Modifier2 rowModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.e(baseModifier, 1.0f), 0.0f, 8.0f, 1);

                    RowPolicy rowPolicy = ComposeCache.rememberCache(new SpacedArrangement(12.0f, new ArrangementAlignment(1, (byte) 0)), centerHorizontally, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext rowLocals = composer.currentLocalMap();
                    Modifier2 rowMaterialized = ComposeUi.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composable);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(rowPolicy, composer, setPolicy);

                    ComposeHelper.set(rowLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposerUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, reconcile);
                    }

                    LayoutWeightElement element = ComposerUtil.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0f, true);
                    ColumnPolicy textPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(new SpacedArrangement(2.0f, new ArrangementAlignment(1, (byte) 0)), alignmentVertical, composer, 6);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext textLocals = composer.currentLocalMap();
                    Modifier2 textMaterialized = ComposeUi.materialize(composer, element);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composable);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(textPolicy, composer, setPolicy);

                    ComposeHelper.set(textLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                        ComposerUtil.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, reconcile);
                    }
                    ComposeHelper.set(textMaterialized, composer, setModifier);
                    String title = ChatUtils.getStringResource(com.torderel.app.R.string.settings_notifications_title, composer);
                    ThemeLocal themeLocal = StateFlowSelectorsKt.localTheme;

                    TextAppearance titleStyle = ((AppTheme) composer.consume(themeLocal)).titleStyle;
                    TextComponents.BasicField(title, null, this.colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    String selected4 = ChatUtils.getStringResource(com.torderel.app.R.string.settings_notifications_subtitle, composer);
                    TextAppearance subtitleStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                    TextComponents.BasicField(selected4, null, this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
                    TextAppearance deviceStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                    // deviceName is shown as given, without a resource lookup or formatting.
                    TextComponents.BasicField(this.deviceName, null, this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, deviceStyle, composer, 0, 0, 65530);
                    // Closes the text column, so the status label or button that follows sits
                    // beside it in the row.
                    composer.endGroup(true);
                    // When notifications are enabled, only a status label is shown. When they are
                    // disabled, an outlined button that runs the remembered TaskRunner is shown
                    // instead.
                    if ((Boolean) this.notificationsEnabledState.getValue()) {
                        composer.startReplaceGroup(-1338160268);
                        String enabledText = ChatUtils.getStringResource(com.torderel.app.R.string.settings_notifications_enabled, composer);
                        TextAppearance valueStyle = ((AppTheme) composer.consume(themeLocal)).labelStyle;
                        TextComponents.BasicField(enabledText, androidx.compose.ui.platform.a.a(baseModifier, "settings.notifications.status"), this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 48, 0, 65528);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1337703700);
                        CornerShape buttonShape = CornerShapes.rounded(999.0f);

                        BorderSpec border = OrderUtils.border(1.0f, this.colors.outline);
                        Modifier2 buttonModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(baseModifier, 48.0f, 0.0f, 2), "settings.notifications.enable");

                        // The callback is rebuilt if navigator, context or launcher is a different
                        // instance, or if notificationsToggleState compares unequal. Otherwise the
                        // stored TaskRunner is kept.
                        boolean changed4 = composer.changedInstance(this.navigator);
                        changed4 = changed4 | composer.changed(this.notificationsToggleState);
                        changed4 = changed4 | composer.changedInstance(this.context);
                        changed4 = changed4 | composer.changedInstance(this.launcher);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changed4 || rememberedValue5 == emptyState) {

                            // Captures navigator, context, launcher and the toggle state, so the
                            // button's action always sees the values current when the callback was
                            // last rebuilt.
                            rememberedValue5 = new TaskRunner(this.navigator, this.context, this.launcher, this.notificationsToggleState, 15);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        ColorUtils.outlinedButton((Supplier2) rememberedValue5, buttonModifier, false, buttonShape, null, border, null, Assertions2.composableLambda(357747691, new SettingsButtonLabel(this.colors, 1), composer), composer, 805306368, 436);
                        composer.endGroup(false);
                    }
                    // Closes the notifications row node. The next call closes the notifications
                    // replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);

                } else {
                    composer.startReplaceGroup(682910706);
                    composer.endGroup(false);
                }
                if (this.showDevices) {
                    composer.startReplaceGroup(683004698);
                    String devicesTitle = ChatUtils.getStringResource(com.torderel.app.R.string.account_local_device_label, composer);
                    VectorIcon devicesIcon = AppIcons.devicesIcon();
                    // Built again on every pass from the current field values, with no remembered
                    // copy. It is then wrapped under a fixed key by composableLambda.
                    DevicesSectionContent devicesContent = new DevicesSectionContent(this.colors, this.isDebugBuild, this.localeInfo, this.accountEmail, this.accountId, this.settingsState, this.modelsState);

                    ComposeHelper.expandableSection(devicesTitle, "account.v2.devices", devicesIcon, this.searchQuery, Assertions2.composableLambda(1052634580, devicesContent, composer), composer, 24624);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(684903634);
                    composer.endGroup(false);
                }
                if (this.showSecurity) {
                    // Both branches open a group. The first endGroup below closes whichever one
                    // ran, and the second closes the group of the whole security section.
                    composer.startReplaceGroup(-1640473038);

                    AppUtils2.SecurityCard(this.settingsState.accountSession, composer, 8);
                } else {
                    composer.startReplaceGroup(684976050);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(684989938);
                composer.endGroup(false);
            }

            // Account status is shown whenever the account, security or profile section is
            // enabled, and it reads the same auth state as the account card.
            if (this.showAccount || this.showSecurity || this.showProfile) {
                composer.startReplaceGroup(-1640469496);
                SettingsRoute.AccountStatus((AuthState) this.accountState.getValue(), null, composer, 8);
            } else {
                composer.startReplaceGroup(685076242);
            }
            composer.endGroup(false);
            if (this.showAbout) {
                composer.startReplaceGroup(685125098);
                // As with the security header, the spacer appears only when the query is empty.
                if (this.searchQuery.length() == 0) {
                    composer.startReplaceGroup(-1640466719);
                    ComposeHelper.sectionSpacer(0, composer);
                } else {
                    composer.startReplaceGroup(685155602);
                }
                composer.endGroup(false);
                Modifier2 aboutModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(baseModifier, 1.0f), 48.0f, 0.0f, 2);
                // The about row places the title and the version text side by side, using the same
                // vertical alignment as the other rows.
                RowPolicy aboutPolicy = ComposeCache.rememberCache(Alignment2.start, centerHorizontally, composer, 48);
                int aboutKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeContext aboutLocals = composer.currentLocalMap();

                Modifier2 aboutMaterialized = ComposeUi.materialize(composer, aboutModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composable);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(aboutPolicy, composer, setPolicy);
                ComposeHelper.set(aboutLocals, composer, setLocals);

                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), aboutKeyHash)) {
                    ComposerUtil.updateCompositeKeyHash(aboutKeyHash, composer, aboutKeyHash, reconcile);
                }
                ComposeHelper.set(aboutMaterialized, composer, setModifier);

                String aboutTitle = ChatUtils.getStringResource(com.torderel.app.R.string.settings_about, composer);
                ThemeLocal themeLocal = StateFlowSelectorsKt.localTheme;

                TextAppearance titleStyle = ((AppTheme) composer.consume(themeLocal)).titleStyle;
                // Weight 1 on the title makes it take the remaining width, which pushes the
                // version text to the end of the row.
                TextComponents.BasicField(aboutTitle, new LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532);
                // The version shown is a literal passed into the format string, so it changes only
                // when this code changes.
                String versionText = ChatUtils.getFormattedString(com.torderel.app.R.string.settings_version, new Object[]{"0.2.5"}, composer);
                TextAppearance versionStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                TextComponents.BasicField(versionText, androidx.compose.ui.platform.a.a(baseModifier, "settings.version"), this.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 48, 0, 65528);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(685778578);
                composer.endGroup(false);
            }
            if (this.showSignOut) {
                composer.startReplaceGroup(685817638);
                Object rememberedValue = composer.rememberedValue();
                // Nothing is compared here, so the callback is created only when the slot is
                // empty. Every later pass reuses the first ActionCallback.
                if (rememberedValue == emptyState) {
                    rememberedValue = new ActionCallback((MutableState) this.signOutAction, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier2 signOutModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(baseModifier, 1.0f), 48.0f, 0.0f, 2), "account.signout");
                ColorUtils.textButton((Supplier2) rememberedValue, signOutModifier, false, null, null, null, Assertions2.composableLambda(-754605747, new SettingsButtonLabel(this.colors, 2), composer), composer, 805306422, 508);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(686105938);
                composer.endGroup(false);
            }
            // Closes the outer column node started before the sections. Every section group above
            // must already be closed by this point.
            composer.endGroup(true);
        } else {
            // Reached when the flag check allows skipping. The composer jumps past the whole
            // column and keeps what it emitted before.
            composer.skipToGroupEnd();
        }

        // invoke must return an Object, so the body ends with the unit instance whether it
        // composed or skipped.
        return UnitValue.INSTANCE;
    }
}
