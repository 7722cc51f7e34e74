/*
 * One two-argument function class carries many small UI blocks, and the kind value set at
 * construction picks which one runs, using the captured first and second objects. Most kinds are
 * composable content: invoke receives a Composer and a changed-bits integer, and either emits UI
 * or skips to the end of the group when the composer reports nothing to do. Kinds 10 and 11
 * instead build a text context menu from a menu scope and a context. The default takes two strings
 * and adds a knowledge document. The casts depend on kind, so each kind must be built with
 * matching first and second types.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torderel.app.R;

import java.util.UUID;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements ChatLauncher {

    /**
     * Selects the branch in invoke: 0 to 12 have their own cases, and any other value goes to the
     * default.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public ScreenContent(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compared with rememberedValue below, so that a new value is created and stored when
        // nothing was remembered yet.
        EmptySlot empty = ValueHolder.DEFAULT_ON;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (this.kind) {
            case 0:
                DensityScale styledText = (DensityScale) this.first;
                TextStyle textStyle = (TextStyle) this.second;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The changed bits decide whether this block has to emit; when shouldExecute
                // returns false, the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextBlocks.annotated(styledText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                // The incoming obj2 flags are not passed on; the panel gets fresh flags from
                // Bits.changedFlags.
                GatewayPanels.gatewayPanel((GatewayClient) this.first, (ChatSession) this.second, (Composer) obj, Bits.changedFlags(65));
                return UnitValue.INSTANCE;
            case 2:
                SyncManager syncManager = (SyncManager) this.first;
                ThemeColors themeColors = (ThemeColors) this.second;
                Composer composer1 = (Composer) obj;
                int changed1 = ((Integer) obj2).intValue();
                if (composer1.shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
                    // Shows the account's device id as caption-styled text in the muted theme
                    // color with medium weight.
                    String deviceId = syncManager.devSession.account.deviceId;
                    TextStyle captionStyle = TextStyle.copyWith(((TypeScale) composer1.consume(TypeScaleLocal.INSTANCE)).caption, 0L, 0L, null, null, 0L, 0L, null, null, 16711679);
                    long color = themeColors.mutedText;
                    TextBlocks.plain(deviceId, androidx.compose.ui.platform.a.a(modifier, "account.v2.device_id"), color, 0L, null, FontWeights.MEDIUM, 0L,
                            null, 0L, 0, false, 0, 0, captionStyle, composer1, 48, 0, 65464);
                } else {
                    composer1.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                Supplier2 supplier2 = (Supplier2) this.first;
                MutableState mutableState = (MutableState) this.second;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // A layout node is built by hand: the measure policy, composition locals,
                    // compound-key hash and modifier are set on it in that order, then the
                    // children are emitted and end(true) closes the node.
                    Column policy = BoxMeasurePolicyFactory.measurePolicy(Alignment2.TOP, Alignment.START, composer2, 0);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeContext locals = composer2.currentLocals();
                    Modifier materialized = ComposeUi.materialize(composer2, modifier);
                    Function0 factory = ComposeNodeDefaults.CONSTRUCTOR;
                    composer2.startReusableNode();
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused.
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelper.set(policy, composer2, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(locals, composer2, ComposeNodeDefaults.SET_LOCALS);
                    NodeUpdater setHash = ComposeNodeDefaults.SET_HASH;
                    // The hash is applied again only when inserting or when the remembered value
                    // differs from it, which avoids redundant node updates.
                    if (composer2.inserting || !Equality.same(composer2.rememberedValue(), hashCode)) {
                        ComposerUtil.applyHash(hashCode, composer2, hashCode, setHash);
                    }
                    ComposeHelper.set(materialized, composer2, ComposeNodeDefaults.SET_MODIFIER);
                    // The children are a top bar with the settings title and the supplier,
                    // followed by a padded search field bound to the mutable state.
                    AppComponents.TopBar(StringLookup.stringResource(R.string.settings_title, composer2), supplier2, "settings.title", null, null, composer2, 384, 24);
                    String str = (String) mutableState.getValue();
                    String hint = StringLookup.stringResource(R.string.settings_search_hint, composer2);
                    Modifier padded = androidx.compose.foundation.layout.c.j(modifier, 16.0F, 6.0F);
                    boolean stateChanged = composer2.changed(mutableState);
                    Object remembered = composer2.rememberedValue();
                    // The StateUpdate callback is rebuilt only when the state object changes or
                    // nothing is remembered, so the search field gets the same callback instance
                    // across recompositions.
                    if (stateChanged || remembered == empty) {
                        remembered = new StateUpdate(mutableState, 9);
                        composer2.updateRememberedValue(remembered);
                    }
                    AppComponents.SearchField(str, hint, "settings.search", padded, (Transform) remembered, composer2, 3456);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                AccountSection.accountDetails((AuthSession) this.first, (AccountInfo2) this.second, (Composer) obj, Bits.changedFlags(9));
                return UnitValue.INSTANCE;
            case 5:
                AppUtils2.SignInButton((AuthState) this.first, (db1) this.second, (gf0) obj, Bits.changedFlags(9));
                return UnitValue.INSTANCE;
            case 6:
                AuthSession authSession = (AuthSession) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    boolean instanceChanged = composer3.changedInstance(authSession);
                    Object remembered2 = composer3.rememberedValue();
                    // The reset-confirm action pairs the session with the state, and is rebuilt
                    // only when the session instance changes.
                    if (instanceChanged || remembered2 == empty) {
                        remembered2 = new PairedAction(22, authSession, mutableState2);
                        composer3.updateRememberedValue(remembered2);
                    }
                    ColorUtils.ActionButton((Supplier2) remembered2, androidx.compose.ui.platform.a.a(modifier, "signin.reset.confirm"), false, null, null, null, AppSupport.WARNING_STYLE, composer3, 805306416, 508);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 7:
                ((ScreenPart) this.first).Render((ComposableBlock) this.second, (Composer) obj, Bits.changedFlags(7));
                return UnitValue.INSTANCE;
            case 8:
                Containers.ScrollContainer((Modifier) this.first, (ComposableBlock) this.second, (Composer) obj, Bits.changedFlags(49));
                return UnitValue.INSTANCE;
            case 9:
                DrawableImages.DrawableImage((Drawable) this.second, (Composer) obj, Bits.changedFlags(49));
                return UnitValue.INSTANCE;
            case 10:
                ScreenState screenState = (ScreenState) this.first;
                CoroutineScope viewModelOwner = (CoroutineScope) this.second;
                MenuScope menuScope = (MenuScope) obj;
                Context context = (Context) obj2;
                boolean z2 = ((Boolean) screenState.editable.getValue()).booleanValue();
                DensityScale currentText = screenState.currentText();
                String string = currentText != null ? currentText.text : null;
                TextRange selection = screenState.selection;
                TextRange mappedRange;
                // Without a selection, the menu receives a null range.
                if (selection != null) {
                    long packed = selection.packed;
                    IndexMapper indexMapper = screenState.indexMapper;
                    // Map both packed offsets (start in the high half, end in the low half) through the index mapper.
                    long range = TextRange.pack(indexMapper.toCount((int) (packed >> 32)), indexMapper.toCount((int) (packed & 4294967295L)));
                    // Example: a packed range with start 3 and end 7 becomes pack(toCount(3),
                    // toCount(7)), wrapped again as one long.
                    mappedRange = new TextRange(range);
                } else {
                    mappedRange = null;
                }
                // The callback is built with tag 2 and carries the screen state, owner and
                // context.
                TextMenus.show(menuScope, context, z2, string, mappedRange, screenState.toolbar, new EditCallback(2, screenState, viewModelOwner, context));
                return UnitValue.INSTANCE;
            case 11:
                FlowOwner flowOwner = (FlowOwner) this.first;
                CoroutineScope viewModelOwner2 = (CoroutineScope) this.second;
                MenuScope menuScope2 = (MenuScope) obj;
                Context context2 = (Context) obj2;
                boolean editable = flowOwner.isEditable();
                EditorState editorState = flowOwner.textState;
                CharSequence text = editorState.current().text;
                long selection2 = editorState.current().selection;
                // Unlike kind 10, the selection is passed on as it is without index mapping, and
                // the callback tag is 5.
                TextMenus.show(menuScope2, context2, editable, text, new TextRange(selection2), flowOwner.toolbar, new EditCallback(5, flowOwner, viewModelOwner2, context2));
                return UnitValue.INSTANCE;
            case 12:
                Supplier2 supplier22 = (Supplier2) this.first;
                Function2 function22 = (Function2) this.second;
                Composer composer4 = (Composer) obj;
                CollabUtilsKt.CollabSearchBar(supplier22, function22, composer4, Bits.changedFlags(1));
                return UnitValue.INSTANCE;
            default:
                SyncManager syncManager2 = (SyncManager) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                String str2 = (String) obj;
                String str3 = (String) obj2;
                // Both strings must be non-null: getClass throws on null before any state is read.
                str2.getClass();
                str3.getClass();
                DevSession devSession = syncManager2.devSession;
                long currentTimeMillis = System.currentTimeMillis();
                devSession.getClass();
                String string2 = EncodingUtil.trimmed(str2).toString();
                String string3 = EncodingUtil.trimmed(str3).toString();
                // A title that is empty after trimming adds nothing, but the captured flag below
                // is still set to false.
                if (string2.length() != 0) {
                    String uuid = UUID.randomUUID().toString();
                    // The id is "kb_" followed by the first 8 characters of a random UUID; for
                    // example, a UUID starting with 1a2b3c4d gives kb_1a2b3c4d.
                    String id = "kb_".concat(EncodingUtil.takeFirst(uuid, 8));
                    Long createdAt = currentTimeMillis;
                    // The document is created with PERSONAL scope, an empty string in its fifth
                    // field, and the current time as its creation time.
                    Conversation conversation = new Conversation(id, string2, string3, ConversationKind.PERSONAL, "", createdAt);
                    MutableStateFlow mutableStateFlow = devSession.stateFlow;
                    Object value;
                    UnifiedShellState unifiedShellState;
                    // Retry until the new document is prepended without a concurrent update in between.
                    do {
                        // On a lost race, the loop reads the latest state and rebuilds the copy,
                        // with the new document placed ahead of the existing knowledge list.
                        value = mutableStateFlow.getValue();
                        unifiedShellState = (UnifiedShellState) value;
                    } while (!mutableStateFlow.compareAndSet(value,
                            UnifiedShellState.copyWith(unifiedShellState, null, null, null, null, null, null, CollectionUtils.concat(Equality.listOf(conversation), unifiedShellState.knowledgeDocs), null, null, null,
                            null, null, 0, false, null, 0, 2097087)));
                }
                // Runs whether or not a document was added.
                mutableState3.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Alternate constructor that takes the kind last and fills the same three fields.
     */
    public ScreenContent(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }
}
