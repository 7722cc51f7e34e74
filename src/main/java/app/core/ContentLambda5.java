/*
 * Renders one of four Compose content blocks, chosen by the kind value each constructor fixes.
 * Kind 0 forwards to a session content function. Kind 1 draws a launch confirm button. Kind 2
 * draws a people screen with a title and an optional back action. Kind 3 validates an edited
 * account name and draws its confirm button. All constructors store their arguments in the same
 * untyped fields, so the casts in invoke must match the constructor that set kind.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda5 implements Function2 {
    public final int kind;
    /**
     * The fields hold different types per kind; for example navigator is a CoroutineScope in kind
     * 3 but the FriendsStore in kind 2, and viewModel is an AttachmentList in kind 1.
     */
    public final Object state;
    public final Object navigator;
    public final Object viewModel;
    public final Object sheetState;
    public final Object title;
    public final Object onAction;
    public final Object data;

    /**
     * Kind 3, the default branch: sheetState holds the typed name, and title holds a boolean that
     * blocks confirmation while true.
     */
    public ContentLambda5(AccountInfo2 state, CoroutineScope navigator, AuthSession viewModel, MutableState sheetState, MutableState title, MutableState data, MutableState onAction) {
        this.kind = 3;
        this.state = state;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.title = title;
        this.data = data;
        this.onAction = onAction;
    }

    /**
     * Kind 0; the trailing int is accepted but not stored.
     */
    public ContentLambda5(SessionController state, AuthSession viewModel, ChatSession navigator, DevSession sheetState, String title, Supplier2 data, Transform onAction, int i) {
        this.kind = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.title = title;
        this.data = data;
        this.onAction = onAction;
    }

    public ContentLambda5(Supplier2 data, MutableState state, MutableState viewModel, FriendsStore navigator, TileStore sheetState, Supplier2 title, MutableState onAction) {
        this.kind = 2;
        this.data = data;
        this.state = state;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.title = title;
        this.onAction = onAction;
    }

    public ContentLambda5(AttachmentList viewModel, SessionController state, ComputeTemplate navigator, MutableState sheetState, MutableState title, MutableState data, ThemeColors onAction) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.state = state;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.title = title;
        this.data = data;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // Kind 0 ignores changedArg and never skips; it always forwards the captured
                // values with flags from Bits.updateChangedFlags.
                RouteScreens.CloudComputeScreen((SessionController) this.state, (AuthSession) this.viewModel, (ChatSession) this.navigator, (DevSession) this.sheetState, (String) this.title, (Supplier2) this.data, (Transform) this.onAction, composer, Bits.updateChangedFlags(4681));
                return UnitValue.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // The second argument is true unless the low two bits of the changed flags equal
                // 2; when shouldExecute returns false, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ChatState chatState = (ChatState) ((MutableState) this.sheetState).getValue();
                    Modifier2 confirmModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(Modifier.EMPTY, 48.0F, 0.0F, 2), "compute.launch.confirm");
                    // The | operator, not ||, makes changedInstance run for all three values on
                    // every pass, so the composer's recorded inputs stay in step.
                    boolean invalid = composer.changedInstance(this.viewModel) | composer.changedInstance(this.state) | composer.changedInstance(this.navigator);
                    Object onClick = composer.rememberedValue();
                    // The task is rebuilt on first composition, while the slot still holds
                    // EmptyMarker.DEFAULT_ON, or when any of the three instances changed;
                    // otherwise the stored task is reused.
                    if (invalid || onClick == EmptyMarker.DEFAULT_ON) {
                        MultiActionTask e = new MultiActionTask((AttachmentList) this.viewModel, (SessionController) this.state, (ComputeTemplate) this.navigator, (MutableState) this.title, (MutableState) this.data, 3);
                        composer.updateRememberedValue(e);
                        onClick = e;
                    }

                    // The button is enabled only while chatState.loading is false.
                    ColorUtils.button((Supplier2) onClick, confirmModifier, chatState.loading ^ true, null, (Supplier2) null, (Supplier2) null, Assertions2.rememberLambda(265429763, new MenuContentRenderer((ThemeColors) this.onAction, 19), composer), composer, 805306416, 504);
                    return UnitValue.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
            case 2:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String name;
                    // Only the COMPANIES filter tries the company name from the status attributes;
                    // null attributes or a null name fall back to the filter's title resource.
                    if ((CompanyFilter) ((MutableState) this.state).getValue() == CompanyFilter.COMPANIES) {
                        // Opens an outer group for this branch; one of two inner groups, keyed by
                        // whether a name was found, is opened inside it and closed by the
                        // end(false) below.
                        composer.startReplaceGroup(-198809067);
                        CompanyStatus status = (CompanyStatus) ((ValueState) this.viewModel).getValue();
                        Attributes attrs = status.attributes;
                        name = attrs != null ? attrs.name : null;
                        if (name == null) {
                            composer.startReplaceGroup(824871665);
                            name = ChatUtils.getStringResource(((CompanyFilter) ((MutableState) this.state).getValue()).titleRes, composer);
                        } else {
                            composer.startReplaceGroup(824870797);
                        }

                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(824872689);
                        name = ChatUtils.getStringResource(((CompanyFilter) ((MutableState) this.state).getValue()).titleRes, composer);
                    }

                    // Closes either the outer COMPANIES group or the single group opened in the
                    // other branch, so both paths leave the group nesting balanced.
                    composer.end(false);
                    String title = name;
                    // The back action is the data supplier for every filter except TEAM, which
                    // gets null.
                    Supplier2 back = ((CompanyFilter) ((MutableState) this.state).getValue()) != CompanyFilter.TEAM ? (Supplier2) this.data : null;
                    ContentBlock content = Assertions2.rememberLambda(245914023, new ScreenRenderer((MutableState) this.state, (FriendsStore) this.navigator, (TileStore) this.sheetState, (Supplier2) this.title, (ValueState) this.viewModel, (ValueState) this.onAction), composer);
                    AppComponents.screenScaffold(title, back, "people.title", (Transform) null, content, composer, 24960, 8);
                    return UnitValue.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
            default:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The name is trimmed before every check, so the remembered action below also
                    // receives the trimmed text.
                    String name = EncodingUtil.trim((String) ((MutableState) this.sheetState).getValue()).toString();
                    boolean valid;
                    // A new name must differ from the current one, have 1 to 80 code points and no control characters.
                    label100:
                    {
                        // While the boolean in title is true, no name is valid, whatever its text.
                        if (!(Boolean) ((MutableState) this.title).getValue()) {
                            if (!Equality.areEqual(name, ((AccountInfo2) this.state).name)) {
                                // Counting code points, not chars, lets 40 emoji made of surrogate
                                // pairs pass: length 80, count 40; an empty trimmed name has count
                                // 0 and fails.
                                int count = name.codePointCount(0, name.length());
                                if (1 <= count && count < 81) {
                                    int index = 0;
                                    while (true) {
                                        if (index >= name.length()) {
                                            valid = true;
                                            break label100;
                                        }

                                        // Checks each char, surrogate halves included; a single
                                        // tab or other control char breaks out to the false
                                        // result.
                                        if (Character.isISOControl(name.charAt(index))) {
                                            break;
                                        }

                                        index++;
                                    }
                                }
                            }
                        }

                        // Reached by every failed check, including the break on a control
                        // character; only reaching the loop's end jumps past it with valid set to
                        // true.
                        valid = false;
                    }

                    // Keying on name as well as the three instances makes the remembered action
                    // capture the current trimmed name instead of an older one.
                    boolean invalid = composer.changedInstance(this.navigator) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.state) | composer.changed(name);
                    Object onConfirm = composer.rememberedValue();
                    if (invalid || onConfirm == EmptyMarker.DEFAULT_ON) {
                        onConfirm = new ActionTask((CoroutineScope) this.navigator, (MutableState) this.title, (MutableState) this.data, (AuthSession) this.viewModel, (AccountInfo2) this.state, name, (MutableState) this.onAction);
                        composer.updateRememberedValue(onConfirm);
                    }

                    ColorUtils.button((Supplier2) onConfirm, (Modifier2) null, valid, null, (Supplier2) null, (Supplier2) null, ColorUtils.defaultContent, composer, 805306368, 506);
                    return UnitValue.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
        }
    }
}
