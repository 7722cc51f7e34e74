/*
 * One class backs three unrelated composable bodies, chosen by the kind that each constructor
 * fixes: rows of selectable models for a chat message (0), a host-switcher sheet surface (1), and
 * a sign-in page (2). The four object fields are shared slots whose runtime type depends on kind,
 * and invoke casts them back, so a slot may only be read under the kind of the constructor that
 * filled it. invoke receives a scope object, the Composer and an integer of change flags. Each
 * branch either emits its UI through the Composer or, when there is nothing to redo, skips to the
 * end of its group. Every optional piece sits in its own start/end group pair, so both sides of a
 * condition leave the group tree balanced.
 */
package app.core;

import kotlin.jvm.internal.FunctionReference;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.Iterator;

public final class ScreenLambda implements ContentFunction {
    /**
     * Selects the branch of invoke. The constructors only ever set 0, 1 or 2, and the field is
     * final afterwards.
     */
    public final int kind;
    /**
     * ChatMessage for kind 0, the MutableState handed to the dismiss handler for kind 1, and the
     * AuthState for kind 2.
     */
    public final Object state;
    /**
     * Read as verbose in invoke: it gates the running label on the selected row (0), is passed
     * into the sheet content (1), and shows the removed-locally banner (2).
     */
    public final boolean showRemoved;
    /**
     * ThemeColors for kinds 0 and 1, but the AuthSession for kind 2.
     */
    public final Object theme;
    /**
     * Transform click handler for kind 0, a target String for kind 1, and a nullable
     * ConversationController for kind 2.
     */
    public final Object callback;

    /**
     * Kind 0: the message supplies the ids and models, and callback is captured by each row's
     * click handler.
     */
    public ScreenLambda(ChatMessage message, ThemeColors theme, Transform callback, boolean showRemoved) {
        this.kind = 0;
        this.state = message;
        this.theme = theme;
        this.callback = callback;
        this.showRemoved = showRemoved;
    }

    /**
     * The three arguments are the scope object, the Composer and the boxed change flags. A cast
     * fails with ClassCastException if the fields were not filled by the constructor matching
     * kind.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int bits = this.kind;
        UnitValue value = UnitValue.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored yet. Each remember below
        // compares against it so that its lambda is built at most once per slot.
        EmptyMarker marker = ValueHolder.DEFAULT_ON;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object key = this.callback;
        Object key3 = this.theme;
        Object key2 = this.state;
        boolean verbose = this.showRemoved;
        switch (bits) {
            case 0: {
                ChatMessage message =
                        (ChatMessage) key2;
                ThemeColors theme = (ThemeColors) key3;
                Transform callback = (Transform) key;
                DefaultHolder holder = (DefaultHolder) object;
                Composer composer = (Composer) object2;
                int force = (Integer) object3;
                // Null check on the scope object: it throws before anything is emitted.
                holder.getClass();
                // When shouldExecute says the previous output still holds, the branch falls
                // through to skipToGroupEnd instead of emitting rows.
                if (composer.shouldExecute(force & 1, (force & 17) != 16)) {
                    Iterator<String> iterator =
                            message.modelIds.iterator();
                    // index is the zero-based row number, and position is the value it takes for
                    // the next row.
                    int index = 0;
                    while (iterator.hasNext()) {
                        String string = iterator.next();
                        int position = index + 1;
                        // index only turns negative after wrapping past Integer.MAX_VALUE, so the
                        // overflow helper is called; the throw null only ends the branch.
                        if (index < 0) {
                            Equality.throwIndexOverflow();
                            throw null;
                        }
                        String candidateId =
                                string;
                        // Every row after the first gets a divider in theme.divider above it, so
                        // three ids give two dividers. The first row opens a different, empty
                        // group so that both branches keep one group.
                        if (index > 0) {
                            composer.startGroup(-1089843041);
                            ColorUtils.horizontalDivider(null, 0.0f, theme.divider, composer, 0, 3);
                        } else {
                            composer.startGroup(574650227);
                        }
                        composer.endGroup(false);
                        Iterator<ModelInfo> modelIterator =
                                message.models.iterator();
                        // first model whose id matches the candidate, or null
                        Object first;
                        // continue jumps to the while(true) test and loops again. break leaves
                        // with the first model whose id matches, or with null once the iterator is
                        // exhausted. A duplicate id in models therefore resolves to its earliest
                        // entry.
                        do {
                            if (modelIterator.hasNext()) {
                                first = modelIterator.next();
                                if (!((ModelInfo) first).id.equals(candidateId)) continue;
                            } else {
                                first = null;
                            }
                            break;
                        } while (true);
                        ModelInfo modelInfo =
                                (ModelInfo) first;
                        String string2 =
                                message.selectedModelId;
                        // True only for the row whose id equals selectedModelId. It drives both
                        // the running label and the check icon.
                        boolean visible = Equality.areEqual(string2, candidateId);
                        Modifier fillRow = androidx.compose.foundation.layout.d.e(modifier, 1.0f);
                        Modifier rowHeight = androidx.compose.foundation.layout.d.i(fillRow, 52.0f, 0.0f, 2);
                        // The click handler captures callback and candidateId, so it is rebuilt
                        // when either has changed or on first composition. The non-short-circuit |
                        // makes both changed calls run every time.
                        boolean dirty = composer.changed(callback) | composer.changed(candidateId);
                        Object onClick =
                                composer.rememberedValue();
                        if (dirty || onClick == marker) {
                            onClick = new ShellCallback(
                                    0, candidateId, callback);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier rowTagged = androidx.compose.foundation.a.d(rowHeight, false, null, null, (Supplier2) onClick, 15);
                        // The row's description is the raw candidate id, even when a display name
                        // is shown.
                        Modifier tagged = AppHelpers.contentDescription(rowTagged, candidateId);
                        Modifier padded = androidx.compose.foundation.layout.c.j(tagged, 14.0f, 10.0f);
                        AlignmentHorizontal startBottom = Alignment.CENTER_VERTICALLY;
                        // Row policy: START arrangement with vertically centred children.
                        RowMeasurePolicy align = ComposeCache.rememberCache(Arrangements.START, startBottom, composer, 54);
                        // Node emission follows a fixed order: read the key hash and current
                        // locals, materialise the modifier, start a reusable node, create it while
                        // inserting or reuse the existing one, then set the measure policy,
                        // locals, key hash and modifier.
                        int scope = Long.hashCode(composer.compoundKeyHash);
                        ComposeContext local = composer.currentLocals();
                        Modifier decorated = ComposeUi.materializeModifier(composer, padded);
                        ComposeNodesHolder.COMPANION.getClass();
                        ComposeApplier emitter =
                                ComposeNodeDefaults.CONSTRUCTOR;
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and only its properties are
                        // updated.
                        if (composer.inserting) {
                            composer.createNode(emitter);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter modifierApply = ComposeNodeDefaults.SET_MEASURE_POLICY;
                        ComposeHelper.update(align, composer, modifierApply);
                        NodeSetter contextApply = ComposeNodeDefaults.SET_LOCALS;
                        ComposeHelper.update(local, composer, contextApply);
                        NodeSetter idSet = ComposeNodeDefaults.SET_KEY_HASH;
                        // The key hash is written only on insert or when the remembered one
                        // differs, which avoids a redundant node update.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), scope)) {
                            ComposerUtil.updateKeyHash(scope, composer, scope, idSet);
                        }
                        NodeSetter layoutApply = ComposeNodeDefaults.SET_MODIFIER;
                        // The row's modifier is set here, and a weight element of 1.0 with fill is
                        // returned for the inner column. The text column therefore shares the row
                        // with the check icon instead of pushing it out.
                        LayoutWeightElement weighted = ComposerUtil.applyWeightedModifier(composer, decorated, layoutApply, 1.0f, true);
                        // Inner column holding the name, the optional running label and the
                        // optional meta line, spaced 2.0 apart and aligned to START.
                        ColumnMeasurePolicy alignColumn = BoxMeasurePolicyFactory.columnPolicy(new SpacedArrangement(2.0f, new SpacingAlignment(1, (byte) 0)), Alignment.START, composer, 6);
                        int seed = Long.hashCode(composer.compoundKeyHash);
                        ComposeContext column = composer.currentLocals();
                        Modifier measured = ComposeUi.materializeModifier(composer, weighted);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(emitter);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.update(alignColumn, composer, modifierApply);
                        ComposeHelper.update(column, composer, contextApply);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), seed)) {
                            ComposerUtil.updateKeyHash(seed, composer, seed, idSet);
                        }
                        ComposeHelper.update(measured, composer, layoutApply);
                        String string3;
                        // Shows displayName when a model matched and its name is non-null.
                        // Otherwise it shows the raw id: an id with no entry in models still gets
                        // a row under its own id.
                        String string4 = modelInfo != null && (string3 = modelInfo.displayName) != null ? string3 : candidateId;
                        SlotFlow stateKey = StateFlowSelectorsKt.stateKey;
                        TextStyle bodyStyle = ((AppTheme) composer.consume(stateKey)).title;
                        TextFieldInternals.text(string4, null, theme.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                        // The running label needs both conditions, so an unselected row never
                        // shows it, and neither does a selected one when showRemoved is false.
                        if (visible && verbose) {
                            composer.startGroup(-575283353);
                            int labelId = R.string.compute_pillar_model_pods;
                            // Two resource strings joined with a middle dot, drawn in theme.accent
                            // with the label style.
                            String running = ChatUtils.getStringResource(labelId, composer) + " · " + ChatUtils.getStringResource(R.string.compute_status_running, composer);
                            TextStyle labelStyle = ((AppTheme) composer.consume(stateKey)).label;
                            long bodyColor = theme.accent;
                            TextFieldInternals.text(running, androidx.compose.ui.platform.a.a(modifier, "ai.running.pod"), bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 65528);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-574817299);
                            composer.endGroup(false);
                        }
                        // The meta line appears only for a matched model. Unknown ids show just
                        // their name.
                        if (modelInfo != null) {
                            composer.startGroup(-574725694);
                            // contextTokens / 1000 gives the value in thousands, so 128000 becomes
                            // 128. The provider and that number fill the ai_model_meta format
                            // string.
                            Object[] formatArgs = new Object[]{modelInfo.provider, modelInfo.contextTokens / 1000};
                            String metaText = ChatUtils.getFormattedString(R.string.ai_model_meta, formatArgs, composer);
                            TextStyle baseStyle = ((AppTheme) composer.consume(stateKey)).caption;
                            TextStyle metaStyle = AppTheme2.copyStyle(baseStyle);
                            TextFieldInternals.text(metaText, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, metaStyle, composer, 0, 0, 65530);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-574377843);
                            composer.endGroup(false);
                        }
                        // Closes the inner column node; true marks it as a node group.
                        composer.endGroup(true);
                        // Selected rows get an 18.0-sized check icon tinted with theme.accent.
                        // Other rows take an empty group of their own key.
                        if (visible) {
                            composer.startGroup(-948752925);
                            Icon3 icons = Icons.DEFAULT;
                            ImageVector check =
                                    Icons.check();
                            long tint = theme.accent;
                            Modifier sized = androidx.compose.foundation.layout.d.m(modifier, 18.0f);
                            IconView.icon(check, null, sized, tint, composer, 432, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-948646409);
                            composer.endGroup(false);
                        }
                        // Closes the row node opened before the column, in reverse order of
                        // opening.
                        composer.endGroup(true);
                        // The increment comes last, so the divider test above sees the zero-based
                        // index of the current row.
                        index = position;
                    }
                    // An empty modelIds list emits no rows and still returns Unit.
                    return value;
                }
                composer.skipToGroupEnd();
                return value;
            }
            case 1: {
                ThemeColors theme =
                        (ThemeColors) key3;
                MutableState callback = (MutableState) key2;
                String target = (String) key;
                Transformer3 holder = (Transformer3) object;
                Composer composer = (Composer) object2;
                int force = (Integer) object3;
                holder.getClass();
                // Same skipping rule as kind 0: the sheet surface is emitted only when the
                // composer asks for it.
                if (composer.shouldExecute(force & 1, (force & 17) != 16)) {
                    CornerShape shape =
                            CornerShapes.rounded(14.0f);
                    long background = theme.surface;
                    long content = theme.textPrimary;
                    Modifier fillRow = androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2);
                    Modifier tagged = androidx.compose.ui.platform.a.a(fillRow, "home.host.switcher");
                    String title = ChatUtils.getStringResource(R.string.home_host_sheet_title, composer);
                    // The sheet title resource doubles as the surface's description.
                    Modifier withTitle = AppHelpers.contentDescription(tagged, title);
                    Object onDismiss =
                            composer.rememberedValue();
                    // Built only on first composition and never rebuilt, so it keeps the
                    // MutableState captured on that first call.
                    if (onDismiss == marker) {
                        onDismiss = new StateLambda(callback, 16);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Surface with a 14.0 rounded shape in theme.surface and theme.textPrimary.
                    // Its content lambda wraps showRemoved, theme and target in a HostSheetLambda.
                    SheetHost.surface((Supplier2) onDismiss, withTitle, false, shape, background, content, 0.0f, null, null, Assertions2.composableLambda(1827420663, new HostSheetLambda(verbose, theme, target, 0), composer), composer, 6, 964);
                    return value;
                }
                composer.skipToGroupEnd();
                return value;
            }
            default: {
                AuthState uiState =
                        (AuthState) key2;
                AuthSession auth = (AuthSession) key3;
                ConversationController languageController = (ConversationController) key;
                DrawPadding contentPadding = (DrawPadding) object;
                Composer composer = (Composer) object2;
                int value2 = (Integer) object3;
                contentPadding.getClass();
                // When the caller left the padding bits (mask 6) clear, the composer is asked
                // directly: 4 is recorded when contentPadding changed, 2 when it did not.
                if ((value2 & 6) == 0) {
                    value2 |= composer.changed(contentPadding) ? 4 : 2;
                }
                // The flags, with the padding bits filled in above, decide whether shouldExecute
                // runs the body or keeps the previous output.
                if (composer.shouldExecute(value2 & 1, (value2 & 19) != 18)) {
                    Modifier screen = CollabUtilsKt.withSemanticsCleared(AppHelpers2.applyPadding(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(modifier, 1.0f), contentPadding), contentPadding));
                    // The scroll state is kept across recompositions, so the page keeps its scroll
                    // position while the state updates.
                    ScrollState scrollState = TaskRequestUtils.rememberRetained(composer);
                    Modifier scrollable = TaskRequestUtils.scrollModifier(screen, scrollState, true);
                    // Outer box that centres the card inside the scrollable, padded screen.
                    MeasurePolicy center = ComposeSupport.getStyleFor(Alignment.CENTER, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext context = composer.currentLocals();
                    Modifier laid = ComposeUi.materializeModifier(composer, scrollable);
                    ComposeNodesHolder.COMPANION.getClass();
                    ComposeApplier node = ComposeNodeDefaults.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.update(center, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.update(context, composer, ComposeNodeDefaults.SET_LOCALS);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                        ComposerUtil.updateKeyHash(hash, composer, hash, ComposeNodeDefaults.SET_KEY_HASH);
                    }
                    ComposeHelper.update(laid, composer, ComposeNodeDefaults.SET_MODIFIER);
                    Modifier card = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(androidx.compose.foundation.layout.d.r(modifier, 0.0f, 520.0f, 1), 1.0f), 24.0f, 24.0f);
                    AlignmentVertical center2 = Alignment.CENTER_HORIZONTALLY;
                    // Card column with 16.0 spacing, centred horizontally. center2 is reused later
                    // for the link row.
                    ColumnMeasurePolicy column = BoxMeasurePolicyFactory.columnPolicy(new SpacedArrangement(16.0f, new SpacingAlignment(1, (byte) 0)), center2, composer, 54);
                    int column2 = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext column3 = composer.currentLocals();
                    Modifier cardScoped = ComposeUi.materializeModifier(composer, card);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.update(column, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.update(column3, composer, ComposeNodeDefaults.SET_LOCALS);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), column2)) {
                        ComposerUtil.updateKeyHash(column2, composer, column2, ComposeNodeDefaults.SET_KEY_HASH);
                    }
                    ComposeHelper.update(cardScoped, composer, ComposeNodeDefaults.SET_MODIFIER);
                    // The removed-locally banner is shown only when showRemoved is true and always
                    // comes first in the card.
                    if (verbose) {
                        composer.startGroup(1406286760);
                        int removedText = R.string.gateway_removed_locally;
                        String removedContent = ChatUtils.getStringResource(removedText, composer);
                        AppComponents.banner(removedContent, Severity.CAUTION, null, "gateway.removedLocally", null, composer, 3120, 20);
                    } else {
                        composer.startGroup(645314624);
                    }
                    composer.endGroup(false);
                    // The two notice groups use adjacent keys, so the composer can tell the shown
                    // and hidden states apart.
                    if (uiState.notice == null) {
                        composer.startGroup(645350211);
                    } else {
                        composer.startGroup(645350212);
                        AppUtils2.noticeText(uiState.notice, null, composer, 0);
                    }
                    composer.endGroup(false);
                    TaskRequestUtils.renderPlaceholder(composer, androidx.compose.foundation.layout.d.g(modifier, 24.0f));
                    Modifier logoSized = androidx.compose.foundation.layout.d.m(modifier, 72.0f);
                    Modifier logoTagged = androidx.compose.ui.platform.a.a(logoSized, "signin.mark");
                    CoroutineUtils.image(AppUtils2.painterResource(R.drawable.brand_mark, composer), logoTagged, null, null, 0.0f, composer, 432, 120);
                    int appName = R.string.app_name;
                    String title = ChatUtils.getStringResource(appName, composer);
                    SlotFlow stateKey = StateFlowSelectorsKt.stateKey;
                    TextStyle displayStyle = ((AppTheme) composer.consume(stateKey)).display;
                    Modifier titleTagged = androidx.compose.ui.platform.a.a(modifier, "app.title");
                    Object longClick = composer.rememberedValue();
                    // The long-press handler on the title is built once and reused on every later
                    // composition.
                    if (longClick == marker) {
                        longClick = new JsonMapper2(8);
                        composer.updateRememberedValue(longClick);
                    }
                    Modifier titleLongPress = Clickable.withSemantics(titleTagged, false, (Transform) longClick);
                    DispatcherMode hyphens = DispatcherMode.BOLD;
                    TextFieldInternals.text(title, titleLongPress, 0L, 0L, hyphens, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer, 196608, 0, 65500);
                    int taglineTextId = R.string.signin_tagline;
                    String tagline = ChatUtils.getStringResource(taglineTextId, composer);
                    TextStyle bodyStyle = ((AppTheme) composer.consume(stateKey)).body;
                    // Tagline colour comes from the muted entry of the theme's colours.
                    long color = ((ThemeColors) composer.consume(ThemeLocals.colors)).muted;
                    lp3 strikethrough = new lp3(3);
                    TextFieldInternals.text(tagline, null, color, 0L, null, null, 0L, strikethrough, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018);
                    TaskRequestUtils.renderPlaceholder(composer, androidx.compose.foundation.layout.d.g(modifier, 8.0f));
                    // The branch depends on the declaration order of the status enum: ordinal 2
                    // shows pendingContent, ordinal 4 shows only the misconfigured banner, and
                    // every other ordinal shows the error, actions, links and footers. Reordering
                    // the enum constants changes which screen appears.
                    int index = uiState.status.ordinal();
                    if (index != 2) {
                        Severity error = Severity.ERROR;
                        if (index != 4) {
                            composer.startGroup(646483789);
                            ErrorCode message = uiState.error;
                            // No error gives an empty group. Otherwise the ErrorCode is mapped to
                            // a string resource and shown in an ERROR banner.
                            if (message == null) {
                                composer.startGroup(646491476);
                            } else {
                                composer.startGroup(646491477);
                                String signInError = ChatUtils.getStringResource(ErrorMessages.messageRes(message), composer);
                                AppComponents.banner(signInError, error, null, "signin.error", null, composer, 3120, 20);
                            }
                            composer.endGroup(false);
                            // signInEnabled chooses between the primary sign-in button with its
                            // secondary actions and the fallback actions. Both paths still show
                            // the links and footers below.
                            if (uiState.signInEnabled) {
                                composer.startGroup(646621336);
                                // changedInstance compares by identity, so a new AuthSession
                                // object rebuilds the signIn reference and an unchanged one reuses
                                // it.
                                boolean changedSession = composer.changedInstance(auth);
                                Object signInRef = composer.rememberedValue();
                                if (changedSession || signInRef == marker) {
                                    signInRef = new SessionSuspendLambda(0, auth, AuthSession.class, "signIn", "signIn()V", 0, 5);
                                    composer.updateRememberedValue(signInRef);
                                }
                                AppUtils2.primaryAction(uiState, (Supplier2) (FunctionReference) signInRef, composer, 8);
                                AppUtils2.secondaryActions(auth, composer, 8);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(1406336508);
                                AppUtils2.fallbackActions(uiState, auth, composer, 72);
                                composer.endGroup(false);
                            }
                            // Account links in a flow row spaced 8.0 apart, aligned with the same
                            // horizontal alignment as the card.
                            Assertions2.flowRow(null, new SpacedArrangement(8.0f, new AlignmentLambda(5, center2)), null, null, 0, 0, Assertions2.composableLambda(-10580379, new AccountLinksContent(auth, 0), composer), composer, 1572912, 61);
                            AppUtils2.sessionFooter(auth, composer, 8);
                            AppHelpers.AccountNoBrowserNotice(uiState, null, composer, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1406320417);
                            String misconfigTextRef = ChatUtils.getStringResource(R.string.signin_misconfigured, composer);
                            AppComponents.banner(misconfigTextRef, error, null, "signin.misconfigured", null, composer, 3120, 20);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startGroup(1406324919);
                        AppUtils2.pendingContent(uiState, auth, composer, 72);
                        composer.endGroup(false);
                    }
                    // The language picker appears only when a controller was supplied. A null
                    // controller leaves an empty group.
                    if (languageController == null) {
                        composer.startGroup(647622046);
                    } else {
                        composer.startGroup(647622047);
                        SettingsRoute.renderLanguageSwitcher(languageController, "signin.language.card", "signin.language", composer, 432);
                    }
                    composer.endGroup(false);
                    // Closes the card column, then the outer box, in reverse order of opening.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return value;
            }
        }
    }

    /**
     * Kind 1: target goes into the callback slot and the MutableState into the state slot.
     */
    public ScreenLambda(ThemeColors theme, MutableState state, boolean showRemoved, String target) {
        this.kind = 1;
        this.theme = theme;
        this.state = state;
        this.showRemoved = showRemoved;
        this.callback = target;
    }

    /**
     * Kind 2: the AuthSession is stored in the theme slot and the optional language controller in
     * the callback slot.
     */
    public ScreenLambda(boolean showRemoved, AuthState uiState, AuthSession auth, ConversationController languageController) {
        this.kind = 2;
        this.showRemoved = showRemoved;
        this.state = uiState;
        this.theme = auth;
        this.callback = languageController;
    }
}
