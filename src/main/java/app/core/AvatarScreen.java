/*
 * Renders an avatar editing panel as two nested composables built from this one class: the outer
 * instance draws a rounded surface, and the inner instance lays out a scrolling column inside it.
 * Which constructor is used decides the role, and both roles share the same fields. The inner role
 * reads AvatarState and the optional preview to pick one of three button sets. With a preview
 * present it shows save and discard. When customizable it shows pick, random, prompt, quote and
 * reset. Otherwise, when idle, it shows only a refresh button. Each callback is kept in the
 * composer's remembered slots and rebuilt only when its captured inputs change. Every conditional
 * part opens and closes its own group, even when that group is empty.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.List;

/**
 * Both roles use every field; the inner instance is built from the outer one's fields in the
 * default case of invoke.
 */
public final class AvatarScreen implements Function2 {
    /**
     * 0 runs the column content; any other value, including the 1 set by the ThemeColors-first
     * constructor, falls to the default surface wrapper.
     */
    public final int branch;
    public final ThemeColors colors;
    /**
     * Non-null means preview mode: its image replaces the current avatar, and save/discard replace
     * the other controls.
     */
    public final GatewayClient preview;
    public final AvatarState state;
    public final TileStore store;
    public final Modifier2 buttonModifier;
    /**
     * Null hides the reset button; it is also one of the inputs that rebuilds the save action.
     */
    public final String avatarKey;
    /**
     * Captured by the discard action and compared with changed, so a different state object
     * rebuilds that action.
     */
    public final MutableState previewState;
    public final ImagePicker imagePicker;
    public final ProviderItem provider;
    /**
     * Captured by the reset action, which is only created when avatarKey is non-null.
     */
    public final MutableState resetState;
    /**
     * Passed straight to the header's icon button as its click action.
     */
    public final Supplier2 onClose;

    /**
     * ThemeColors comes first here, and this constructor builds the outer surface instance (branch
     * 1); the constructor at the end builds the inner one.
     */
    public AvatarScreen(ThemeColors themeColors, GatewayClient gatewayClient, AvatarState avatarState, TileStore tileStore, Modifier2 modifier, String str, MutableState mutableState, ImagePicker imagePicker, ProviderItem providerItem, MutableState mutableState2, Supplier2 supplier2) {
        this.branch = 1;
        this.colors = themeColors;
        this.preview = gatewayClient;
        this.state = avatarState;
        this.store = tileStore;
        this.buttonModifier = modifier;
        this.avatarKey = str;
        this.previewState = mutableState;
        this.imagePicker = imagePicker;
        this.provider = providerItem;
        this.resetState = mutableState2;
        this.onClose = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.branch;
        Unit unit = Unit.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Stays false and is only read as the fallback value in the default case's shouldExecute
        // condition.
        boolean z = false;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The body runs only when shouldExecute agrees for these flag bits; e.g.
                    // intValue 2 gives (2 & 3) == 2, so the second argument is false. When it
                    // declines, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The scroll state comes from the composer, so the scroll position is
                        // remembered across recompositions of this column.
                        Modifier2 columnModifier = androidx.compose.foundation.layout.c.i(Scrolling.scroll(androidx.compose.foundation.layout.d.e(modifier,
                                1.0F), Scrolling.rememberScrollState(composer), true), 20.0F);
                        HorizontalAlignment horizontal = Alignments.centerHorizontally;
                        // Children are spaced 12 apart and centered horizontally.
                        ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(12.0F, new SpacingAlignment(1, (byte) 0)), horizontal, composer, 54);
                        // The key hash, locals and materialized modifier are read before
                        // startNode, because they describe the node being opened.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        Modifier2 materialized = UiHelpers.materialize(composer, columnModifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeSetters.nodeFactory;
                        composer.startNode();
                        // A new layout node is created only on first insertion; on later passes
                        // the existing node is reused and only its changed properties are updated.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
                        ComposeHelper.update(columnPolicy, composer, setPolicy);
                        NodeSetter setLocals = UiNodeSetters.setLocals;
                        ComposeHelper.update(locals, composer, setLocals);
                        NodeSetter setHash = UiNodeSetters.setCompositeKeyHash;
                        // The key hash is written only on insert or when the remembered value
                        // differs, so unchanged recompositions skip the write.
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.applyHash(hashCode, composer, hashCode, setHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        ComposeHelper.update(materialized, composer, setModifier);
                        // Header row: title and close button
                        VerticalAlignment vertical = Alignments.centerVertically;
                        // The row reuses the node factory and setters fetched for the column; only
                        // its policy, locals, hash and modifier differ.
                        RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, vertical, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        Modifier2 rowModifier = UiHelpers.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.update(rowPolicy, composer, setPolicy);
                        ComposeHelper.update(rowLocals, composer, setLocals);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowHash)) {
                            ComposerUtil.applyHash(rowHash, composer, rowHash, setHash);
                        }
                        ComposeHelper.update(rowModifier, composer, setModifier);
                        String title = StringResources.get(R.string.avatar_title, composer);
                        CompositionLocal typographyLocal = TypographyLocals.localTypography;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).titleStyle;
                        // Weight 1 with fill lets the title take all the width the close button
                        // leaves, which pushes the button to the row's end.
                        Texts.text(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 0, 0, 65532);
                        Modifier2 closeModifier = androidx.compose.ui.platform.a.a(modifier, "avatar.close");
                        ContentBlock closeIcon = UiHelpers.closeIcon;
                        Buttons.iconButton(onClose, closeModifier, false, null, closeIcon, composer, 196656, 28);
                        // Closes the row node opened for the header; the column node stays open
                        // until the end of this case.
                        composer.endGroup(true);
                        GatewayClient preview = this.preview;
                        AvatarState state = this.state;
                        Integer notice;
                        // A small extra thumbnail of the current avatar appears only when a
                        // preview exists and the notice is avatar_changed.
                        if (preview != null && (notice = state.noticeRes) != null && notice.intValue() == R.string.avatar_changed) {
                            composer.startGroup(-354807033);
                            AvatarImages.avatar(state.current,
                                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.m(modifier, 56.0F),
                                    "avatar.updated"), composer, 48);
                            composer.endGroup(false);
                        } else {
                            // The empty else group keeps the slot structure in step with the
                            // branch above, so switching branches does not misalign later
                            // remembered values.
                            composer.startGroup(-354693635);
                            composer.endGroup(false);
                        }
                        // The main image shows the preview's image, cast to Bitmap, or the current
                        // avatar without a preview. Its size value (168 versus 96) and its tag
                        // also switch with the preview.
                        AvatarImages.avatar(preview != null ? (Bitmap) preview.image : state.current,
                                androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.m(modifier,
                                preview == null ? 96.0F : 168.0F), preview == null ? "avatar.current" : "avatar.preview"), composer, 0);
                        GenerationMode progress = state.operation;
                        boolean customizable = state.customizable;
                        // A non-null progress means work is running: the linear indicator always
                        // shows, and only GENERATE adds the generating text.
                        if (progress != null) {
                            composer.startGroup(-354436459);
                            Progress.linearIndicator(0.0F, 0, 6, 30, 0L, 0L, composer, androidx.compose.foundation.layout.d.e(modifier, 1.0F));
                            if (progress == GenerationMode.GENERATE) {
                                composer.startGroup(-842713291);
                                Texts.text(StringResources.get(R.string.avatar_generating, composer), null, 0L, 0L, null, null,
                                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                            } else {
                                // Other progress values open an empty inner group; both inner
                                // paths then share the single endGroup that follows.
                                composer.startGroup(-354262115);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-354244259);
                            composer.endGroup(false);
                        }
                        Number noticeRes = state.noticeRes;
                        ThemeColors colors = this.colors;
                        EmptyValue empty = Slots.empty;
                        if (noticeRes == null) {
                            composer.startGroup(-354205541);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-354205540);
                            String noticeText = StringResources.get(noticeRes.intValue(), composer);
                            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
                            long noticeColor = colors.noticeColor;
                            // The semantics callback captures nothing, so it is created once on
                            // the empty slot and never rebuilt.
                            Object semanticsAction = composer.rememberedValue();
                            if (semanticsAction == empty) {
                                semanticsAction = new SimpleLambda(3);
                                composer.updateRememberedValue(semanticsAction);
                            }
                            Texts.text(noticeText, androidx.compose.ui.platform.a.a(Semantics.semantics(modifier, false, (CompletionHandler) semanticsAction), "avatar.notice"), noticeColor,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65528);
                            composer.endGroup(false);
                        }
                        TileStore store = this.store;
                        Modifier2 buttonModifier = this.buttonModifier;
                        // Refresh is offered only when the avatar is not customizable and no work
                        // is running; in every other state this position holds an empty group.
                        if (!customizable && progress == null) {
                            composer.startGroup(-353895261);
                            // The bound reference to store.refresh is rebuilt only when a
                            // different TileStore instance arrives.
                            boolean refreshChanged = composer.changedInstance(store);
                            Object refresh = composer.rememberedValue();
                            if (refreshChanged || refresh == empty) {
                                refresh = new MethodRef(0, store, TileStore.class, "refresh", "refresh()V", 0, 2);
                                composer.updateRememberedValue(refresh);
                            }
                            Buttons.outlinedButton((Supplier2) (CallableRef) refresh, androidx.compose.ui.platform.a.a(buttonModifier, "avatar.refresh"), false, null,
                                    null, null, null, UiHelpers.refreshLabel, composer, 805306416, 508);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-353747267);
                            composer.endGroup(false);
                        }
                        String avatarKey = this.avatarKey;
                        // Preview mode wins over customizable: the customizable controls appear
                        // only when preview is null.
                        if (preview != null) {
                            composer.startGroup(-353689204);
                            Texts.text(StringResources.get(R.string.avatar_preview, composer), null, colors.secondaryText, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).bodyStyle, composer, 0, 0, 65530);
                            // Non-short-circuit | makes all three change checks run on every pass,
                            // so the composer's reads stay in the same order. A change in store,
                            // preview or avatarKey rebuilds the save action.
                            boolean saveChanged = composer.changedInstance(store) | composer.changedInstance(preview) | composer.changed(avatarKey);
                            Object save = composer.rememberedValue();
                            if (saveChanged || save == empty) {
                                save = new ActionTask2(7, store, preview, avatarKey);
                                composer.updateRememberedValue(save);
                            }
                            // Save follows canInteract, and its label is a composable that reads
                            // the state.
                            Buttons.filledButton((Supplier2) save, androidx.compose.ui.platform.a.a(buttonModifier, "avatar.save"), state.canInteract(), null, null,
                                    null, null, null, Lambdas.composable(-304584151, new LabelLambda(1, state), composer), composer, 805306416, 504);
                            MutableState previewState = this.previewState;
                            boolean discardChanged = composer.changed(previewState);
                            Object discard = composer.rememberedValue();
                            if (discardChanged || discard == empty) {
                                discard = new StateActionLambda(previewState, 22);
                                composer.updateRememberedValue(discard);
                            }
                            // Discard ignores canInteract and is disabled only while progress is
                            // non-null.
                            Buttons.textButton((Supplier2) discard, androidx.compose.ui.platform.a.a(buttonModifier, "avatar.discard"), progress == null, null,
                                    null, null, UiHelpers.discardLabel, composer, 805306416, 504);
                            composer.endGroup(false);
                        } else if (customizable) {
                            composer.startGroup(-352976669);
                            ImagePicker imagePicker = this.imagePicker;
                            boolean pickerChanged = composer.changedInstance(imagePicker);
                            Object pick = composer.rememberedValue();
                            if (pickerChanged || pick == empty) {
                                pick = new PickerLambda(imagePicker, 0);
                                composer.updateRememberedValue(pick);
                            }
                            Supplier2 onPick = (Supplier2) pick;
                            Modifier2 pickModifier = androidx.compose.ui.platform.a.a(buttonModifier, "avatar.pick");
                            boolean pickEnabled = state.canInteract();
                            ProviderItem provider = this.provider;
                            // Picking is enabled only when the state allows interaction and no
                            // provider is selected; the random button below uses the same rule.
                            Buttons.outlinedButton(onPick, pickModifier, pickEnabled && provider == null, null, null, null, null, UiHelpers.pickLabel, composer, 805306416, 504);
                            // The three localized prompt strings are rebuilt as a new list on each
                            // pass. The list is checked with changed rather than changedInstance,
                            // so the random action is rebuilt when its contents change.
                            List list = Objects2.listOf(new String[]{StringResources.get(R.string.avatar_prompt_astronaut, composer),
                                    StringResources.get(R.string.avatar_prompt_cat, composer),
                                    StringResources.get(R.string.avatar_prompt_mountain, composer)});
                            boolean randomChanged = composer.changed(list) | composer.changedInstance(state) | composer.changedInstance(store);
                            Object random = composer.rememberedValue();
                            if (randomChanged || random == empty) {
                                random = new ActionTask2(8, list, store, state);
                                composer.updateRememberedValue(random);
                            }
                            Supplier2 onRandom = (Supplier2) random;
                            Modifier2 randomModifier = androidx.compose.ui.platform.a.a(buttonModifier, "avatar.random");
                            boolean randomEnabled;
                            if (state.canInteract() && provider == null) {
                                randomEnabled = true;
                            } else {
                                randomEnabled = false;
                            }
                            Buttons.textButton(onRandom, randomModifier, randomEnabled, null, null, null, UiHelpers.randomLabel, composer, 805306416, 504);
                            String prompt = state.prompt;
                            boolean editChanged = composer.changedInstance(store);
                            Object edit = composer.rememberedValue();
                            if (editChanged || edit == empty) {
                                // Binds store.edit(String) as the field's change handler, so every
                                // edit goes to the store and comes back through state.prompt.
                                edit = new MethodRefWithArg(1, store, TileStore.class, "edit", "edit(Ljava/lang/String;)V", 0, 1);
                                composer.updateRememberedValue(edit);
                            }
                            CallableRef onEdit = (CallableRef) edit;
                            boolean fieldEnabled = state.canInteract();
                            Modifier2 fieldModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(modifier, 1.0F),
                                    "avatar.appearance");
                            // The field shows state.prompt as its value, follows canInteract, and
                            // gets a label composable built from the state.
                            TextFields.outlinedField(prompt, (CompletionHandler) onEdit, fieldModifier, fieldEnabled, null, UiHelpers.appearanceLabel, null, Lambdas.composable(1163582089, new LabelLambda(2, state), composer), false,
                                    null, null, null, false, 4, 2, null, null, composer, 1573248, 905970048, 7598000);
                            boolean quoteChanged = composer.changedInstance(store);
                            Object quote = composer.rememberedValue();
                            if (quoteChanged || quote == empty) {
                                quote = new MethodRef(0, store, TileStore.class, "requestQuote", "requestQuote()V", 0, 1);
                                composer.updateRememberedValue(quote);
                            }
                            // Quote needs interaction allowed and a prompt that is not blank; e.g.
                            // a prompt of three spaces keeps it disabled.
                            Buttons.filledButton((Supplier2) (CallableRef) quote, androidx.compose.ui.platform.a.a(buttonModifier, "avatar.quote"),
                                    state.canInteract() && !Strings.isBlank(state.prompt), null, null, null, null, null, UiHelpers.quoteLabel, composer, 805306416, 504);
                            // Reset exists only when an avatar key is present; without one, an
                            // empty group takes its slot.
                            if (avatarKey != null) {
                                composer.startGroup(-351433861);
                                MutableState resetState = this.resetState;
                                boolean resetChanged = composer.changed(resetState);
                                Object reset = composer.rememberedValue();
                                if (resetChanged || reset == empty) {
                                    reset = new StateActionLambda(resetState, 23);
                                    composer.updateRememberedValue(reset);
                                }
                                Buttons.textButton((Supplier2) reset, androidx.compose.ui.platform.a.a(buttonModifier, "avatar.reset"), state.canInteract(), null,
                                        null, null, Lambdas.composable(493263674, new ColorLambda(colors, 12), composer), composer, 805306416, 504);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-351185923);
                                composer.endGroup(false);
                            }
                            // Closes the customizable group opened at its start; the nested reset
                            // groups were already closed above.
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-351168067);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened at the top of this case.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Same shouldExecute test as the inner case; the ternary with z reduces to the
                    // plain comparison.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                        Modifier2 surfaceModifier = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.c.i(modifier, 16.0F),
                                0.0F, 400.0F, 1);
                        CornerShape shape = Shapes.rounded(24.0F);
                        ThemeColors themeColors = this.colors;
                        // The surface uses the highlight color and a 24 rounded shape. Its content
                        // is a new inner instance (branch 0) that receives every field unchanged,
                        // so both roles work on the same state, store and callbacks.
                        Surfaces.surface(surfaceModifier, shape, themeColors.highlight, 0L, 0.0F, 0.0F, null,
                                Lambdas.composable(-717058321, new AvatarScreen(this.preview, this.state, this.store, this.buttonModifier, themeColors, this.avatarKey, this.previewState, this.imagePicker, this.provider, this.resetState, this.onClose), composer), composer, 12582918, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The GatewayClient-first order selects the column role (branch 0); it is called only from the
     * surface wrapper.
     */
    public AvatarScreen(GatewayClient gatewayClient, AvatarState avatarState, TileStore tileStore, Modifier2 modifier, ThemeColors themeColors, String str, MutableState mutableState, ImagePicker imagePicker, ProviderItem providerItem, MutableState mutableState2, Supplier2 supplier2) {
        this.branch = 0;
        this.colors = themeColors;
        this.preview = gatewayClient;
        this.state = avatarState;
        this.store = tileStore;
        this.buttonModifier = modifier;
        this.avatarKey = str;
        this.previewState = mutableState;
        this.imagePicker = imagePicker;
        this.provider = providerItem;
        this.resetState = mutableState2;
        this.onClose = supplier2;
    }
}
