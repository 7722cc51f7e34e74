/*
 * Renders one of seventeen Compose screen fragments, chosen by the integer sceneIndex, from four
 * untyped slots filled at construction. Each constructor stores its arguments into firstArg to
 * fourthArg in its own order, and several of them fix sceneIndex themselves. The single entry
 * point e receives a gf0 composer and a boxed change mask. It casts the slots back to the types
 * its case expects, then either emits layout nodes and text directly or hands off to another
 * renderer. Remembered callbacks are cached in the composer's slot table and rebuilt only when
 * their inputs change or the slot holds the DEFAULT_ON marker.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Function;
import app.core.c23;
import app.core.cp;
import app.core.fq;
import app.core.gf0;
import app.core.ja2;
import app.core.jj1;
import app.core.kv3;
import app.core.nb0;
import app.core.oj2;
import app.core.sb1;
import app.core.t13;
import app.core.w72;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable lambda whose body is selected by {@code sceneIndex}; the four captured
 * values are stored untyped and cast back in each branch.
 */
public final class ScreenContentLambda implements sb1 {
    /**
     * These four slots have no fixed meaning; each case of e casts them to its own types, so a
     * slot filled with the wrong type fails with ClassCastException only when that case renders.
     * Which slot gets which argument depends on the constructor, not on the parameter order.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Values 0 to 15 select a matching case in e; any other value, including 16, falls through to
     * the default team-activity branch.
     */
    public final int sceneIndex;

    /**
     * Always selects case 11, whatever sceneIndex is passed. The slots line up one-to-one with
     * what case 11 reads: action, modifier, column config and item config.
     */
    public ScreenContentLambda(Supplier2 action, Modifier2 modifier, ColumnConfig config, ItemConfig item, int sceneIndex) {
        // The sceneIndex parameter is not read here, so callers cannot route this signature to any
        // other case.
        this.sceneIndex = 11;
        this.firstArg = action;
        this.secondArg = modifier;
        this.thirdArg = config;
        this.fourthArg = item;
    }

    /**
     * Takes the case from its sceneIndex argument and ignores the boolean. The third and fourth
     * objects are stored crosswise: o3 goes to fourthArg and o4 to thirdArg.
     */
    public ScreenContentLambda(Object o1, Object o2, Object o3, Object o4, int sceneIndex, boolean z) {
        this.sceneIndex = sceneIndex;
        this.firstArg = o1;
        this.secondArg = o2;
        // Because of this crosswise store, a caller wanting a value in thirdArg must pass it as
        // the fourth object, for example the colors in case 2 or the attachment list in case 7.
        this.fourthArg = o3;
        this.thirdArg = o4;
    }

    /**
     * Puts the action in firstArg and the first object in secondArg. This is the layout cases 7, 9
     * and 12 read, where secondArg holds a device or client and firstArg the callback.
     */
    public ScreenContentLambda(Object o1, Supplier2 action, Object o2, Object o3, int sceneIndex) {
        this.sceneIndex = sceneIndex;
        this.secondArg = o1;
        this.firstArg = action;
        this.thirdArg = o2;
        this.fourthArg = o3;
    }

    /**
     * Only the last int picks the case; the first sceneIndex parameter is unused. The two Kotlin
     * functions land in thirdArg and fourthArg, after the callback in firstArg and the object in
     * secondArg.
     */
    public ScreenContentLambda(Object o1, Supplier2 action, Function firstFn, Function secondFn, int sceneIndex, int sceneIndex2) {
        // sceneIndex2, not sceneIndex, decides which branch of e runs.
        this.sceneIndex = sceneIndex2;
        this.secondArg = o1;
        this.firstArg = action;
        this.thirdArg = firstFn;
        this.fourthArg = secondFn;
    }

    /**
     * The leading String goes to fourthArg. This matches case 8, which reads its text from
     * fourthArg, and the default branch, which reads botId there. The ja2 state goes to thirdArg.
     */
    public ScreenContentLambda(String s, Object o1, Object o2, ja2 state, int sceneIndex) {
        this.sceneIndex = sceneIndex;
        this.fourthArg = s;
        this.firstArg = o1;
        this.secondArg = o2;
        this.thirdArg = state;
    }

    /**
     * Always selects case 4, which reads controller from secondArg, text from fourthArg, and the
     * two actions from firstArg and thirdArg. The sceneIndex parameter is ignored.
     */
    public ScreenContentLambda(SessionController controller, String s, Supplier2 action, Supplier2 action2, int sceneIndex) {
        this.sceneIndex = 4;
        this.secondArg = controller;
        this.fourthArg = s;
        this.firstArg = action;
        this.thirdArg = action2;
    }

    /**
     * The plain positional form: argument n goes to slot n and the case comes from the argument.
     */
    public ScreenContentLambda(Object o1, Object o2, Object o3, Object o4, int sceneIndex) {
        this.sceneIndex = sceneIndex;
        this.firstArg = o1;
        this.secondArg = o2;
        this.thirdArg = o3;
        this.fourthArg = o4;
    }

    /**
     * Fixed to case 3. Colors go to thirdArg and the two states to secondArg and fourthArg, the
     * positions that case casts them from.
     */
    public ScreenContentLambda(Supplier2 action, ThemeColors colors, ja2 state, ja2 state2) {
        this.sceneIndex = 3;
        this.firstArg = action;
        this.thirdArg = colors;
        this.secondArg = state;
        this.fourthArg = state2;
    }

    /**
     * Fixed to case 12. Device lands in secondArg and the action in firstArg, so the case can call
     * RenderDeviceInfo with its arguments in their expected order.
     */
    public ScreenContentLambda(DeviceInfo device, Transform transform, Supplier2 action, Transform transform2, int sceneIndex) {
        this.sceneIndex = 12;
        this.secondArg = device;
        this.thirdArg = transform;
        this.firstArg = action;
        this.fourthArg = transform2;
    }

    /**
     * Fixed to case 6. The first String s becomes the fallback title text in fourthArg, and the
     * last String s1 becomes the subtitle in secondArg.
     */
    public ScreenContentLambda(RemoteTask task, String s, ThemeColors colors, String s1) {
        this.sceneIndex = 6;
        this.firstArg = task;
        this.fourthArg = s;
        this.thirdArg = colors;
        this.secondArg = s1;
    }

    /**
     * Every branch returns UnitValue.INSTANCE. changedArg must be a non-null Integer: it is either
     * unboxed into a mask or touched with getClass, so null throws NullPointerException.
     */
    @Override
    public final Object e(Object composerArg, Object changedArg) {
        // Each case reads only the slots its constructor filled. Adding a case means adding a
        // matching constructor, or reusing one whose slot order fits the casts below.
        switch (sceneIndex) {
            case 0: {
                Supplier2 action = (Supplier2) this.firstArg;
                List list = (List) this.secondArg;
                ThemeColors colors = (ThemeColors) this.thirdArg;
                String subtitle = (String) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                // Only the two low bits of the mask matter. For changed = 2, (2 & 3) == 2 makes
                // the second argument false. For changed = 3 or 0 it is true. When S returns false
                // the branch calls V and emits nothing new.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    w72 modifier = w72.J;
                    // Fills the full width first, then applies the 12 and 8 padding helper. The
                    // resulting modifier is the outer row's node modifier.
                    Modifier2 paddedMod = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 12.0F, 8.0F);
                    AlignmentHorizontal alignH = jj1.U;
                    // Builds the outer row's policy with 8 of spacing and the jj1.U alignment. The
                    // same fq/cp spacing pattern reappears below with 2, 4 and 10 for the other
                    // containers.
                    c23 policy = ComposeCache.rememberCache(new fq(8.0F, new cp(1, (byte) 0)), alignH, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    ComposeContext composeContext = composer.l();
                    Modifier2 mod1 = ComposeUi.composeModifier(composer, paddedMod);
                    ComposeNodesHolder.ROOT.getClass();
                    ComposeApplier constructor = ComposeNodeDefaults.Constructor;
                    // Node emission follows the same order in every container below: e0, then k or
                    // n0 depending on S, then measure policy, composition locals, key hash and
                    // modifier. p(true) later closes the node, so each e0 needs exactly one
                    // matching p(true).
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    ComposeHelper.setNodeValue(policy, composer, setMeasurePolicy);
                    NodeSetter setCompositionLocals = ComposeNodeDefaults.SetCompositionLocals;
                    ComposeHelper.setNodeValue(composeContext, composer, setCompositionLocals);
                    NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    // The composite key is rewritten only when S is set or the value read from P
                    // differs from keyHash. An unchanged hash therefore skips the update.
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash)) {
                        ComposerUtil.updateCompositeKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                    // weightElement applies the outer modifier and gives back a weight of 1,
                    // filled, which becomes the inner column's modifier. That makes the text
                    // column take the row's remaining width ahead of the button.
                    LayoutWeightElement element = ComposerUtil.weightElement(composer, mod1, setModifier, 1.0F, true);
                    nb0 column = BoxMeasurePolicyFactory.rememberColumnPolicy(new fq(2.0F, new cp(1, (byte) 0)), jj1.W, composer, 6);
                    int keyHash1 = Long.hashCode(composer.T);
                    ComposeContext composeContext2 = composer.l();
                    Modifier2 mod2 = ComposeUi.composeModifier(composer, element);
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    ComposeHelper.setNodeValue(column, composer, setMeasurePolicy);
                    ComposeHelper.setNodeValue(composeContext2, composer, setCompositionLocals);
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash1)) {
                        ComposerUtil.updateCompositeKey(keyHash1, composer, keyHash1, setCompositeKeyHash);
                    }
                    ComposeHelper.setNodeValue(mod2, composer, setModifier);
                    // The pending-title resource is formatted with the list size. A list of 3
                    // items passes 3 as its only argument, and an empty list passes 0.
                    String pendingTitle = ChatUtils.getFormattedString(R.string.assistant_share_pending_title, new Object[]{list.size()}, composer);
                    SlotFlow themeKey = StateFlowSelectorsKt.stateKey;
                    kv3 primaryStyle = ((AppTheme) composer.j(themeKey)).primaryStyle;
                    // The heading uses colors.headingColor with the theme's primaryStyle, both
                    // read from the AppTheme local through stateKey.
                    TextFieldInternals.BasicField(pendingTitle, null, colors.headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, primaryStyle, composer, 0, 0, 65530);
                    kv3 secondaryStyle = ((AppTheme) composer.j(themeKey)).secondaryStyle;
                    // The subtitle text comes from fourthArg and is drawn in colors.subtitleColor
                    // with secondaryStyle. It passes different limit and flag values than the
                    // heading.
                    TextFieldInternals.BasicField(subtitle, null, colors.subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, secondaryStyle, composer, 0, 3120, 55290);
                    // Closes the inner text column opened after weightElement. The button that
                    // follows is therefore a sibling of the column inside the outer row.
                    composer.p(true);
                    ButtonColorSet buttonColors = AppComponents.buttonColors(composer);
                    t13 shape = CornerShapes.rounded(999.0F);
                    // The button invokes the captured action and carries the test tag
                    // "assistant.share.consume". A radius of 999 makes its corners round as far as
                    // the shape allows.
                    ColorUtils.renderButton(action, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), "assistant.share.consume"), false, shape, buttonColors, null, null, null, JsonFieldReader.DEFAULT_SLOT, composer, 805306416, 484);
                    // Closes the outer row; the two p(true) calls balance the two e0 calls above.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ja2 mutableState = (ja2) this.firstArg;
                ChatThread thread = (ChatThread) this.secondArg;
                ja2 mutableState1 = (ja2) this.thirdArg;
                ja2 mutableState3 = (ja2) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Both checks run with a non-short-circuit | so each one records its input,
                    // even when the first already reports a change.
                    boolean changedFlag = composer.f(mutableState) | composer.h(thread);
                    Object rememberedValue = composer.P();
                    // A new TaskRunner is built and stored with k0 only when mutableState or
                    // thread changed, or the slot still holds the DEFAULT_ON marker. Otherwise
                    // the earlier runner is reused as the click callback.
                    if (changedFlag || rememberedValue == ValueHolder.DEFAULT_ON) {
                        // Mode 0 receives the thread and all three states. Only mutableState and
                        // thread are tracked above, so changes to the other two states alone keep
                        // the runner built first.
                        TaskRunner runner = new TaskRunner((Object) thread, (Object) mutableState, (Object) mutableState1, (Object) mutableState3, 0);
                        composer.k0(runner);
                        rememberedValue = runner;
                    }
                    // The confirm button of the rename dialog gets the test tag
                    // "ai.thread.rename.confirm" and the remembered runner as its callback.
                    ColorUtils.renderDialog((Supplier2) rememberedValue, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(w72.J, 48.0F, 0.0F, 2), "ai.thread.rename.confirm"), false, null, null, null, JsonFieldReader.DEFAULT_CONTENT, composer, 805306416, 508);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ja2 mutableState = (ja2) this.firstArg;
                ChatThread thread = (ChatThread) this.secondArg;
                ja2 mutableState1 = (ja2) this.fourthArg;
                ThemeColors colors = (ThemeColors) this.thirdArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same caching rule as the rename case: a change in mutableState or thread,
                    // or the empty marker, forces a new callback.
                    boolean changedFlag = composer.f(mutableState) | composer.h(thread);
                    Object rememberedValue = composer.P();
                    if (changedFlag || rememberedValue == ValueHolder.DEFAULT_ON) {
                        // ActionTask2 mode 1 captures the thread and both states. The thirdArg
                        // colors are not captured here; they are used only for the dialog content.
                        rememberedValue = new ActionTask2(1, thread, mutableState, mutableState1);
                        composer.k0(rememberedValue);
                    }
                    // Unlike rename, the delete dialog supplies its own content. That content is a
                    // MenuContentRenderer of the colors in mode 4, held through rememberComposable
                    // with a fixed key.
                    ColorUtils.renderDialog((Supplier2) rememberedValue, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(w72.J, 48.0F, 0.0F, 2), "ai.thread.delete.confirm"), false, null, null, null, Assertions2.rememberComposable(-561576455, new MenuContentRenderer(colors, 4), composer), composer, 805306416, 508);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Supplier2 action = (Supplier2) this.firstArg;
                ThemeColors colors = (ThemeColors) this.thirdArg;
                ja2 mutableState = (ja2) this.secondArg;
                ja2 mutableState1 = (ja2) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Fills three slots of a two-slot row. The first is a ContentRenderer around
                    // the action, the second a MenuContentRenderer in mode 18, and the third an
                    // ActionsRenderer over the two states. Each is kept by rememberComposable
                    // under its own constant key.
                    AppComponents.TwoSlotRow(Assertions2.rememberComposable(283263477, new BarButtonContent(action, 3), composer), Assertions2.rememberComposable(1465004445, new MenuContentRenderer(colors, 18), composer), Assertions2.rememberComposable(47989939, new ActionsRenderer(mutableState, mutableState1, 0), composer), null, composer, 438);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                SessionController controller = (SessionController) this.secondArg;
                String text = (String) this.fourthArg;
                Supplier2 action = (Supplier2) this.firstArg;
                Supplier2 action2 = (Supplier2) this.thirdArg;
                gf0 composer = (gf0) composerArg;
                ((Integer) changedArg).getClass();
                // The slots were filled by the fixed case 4 constructor, so controller, text and
                // both actions arrive here in that constructor's order.
                LambdaScreens.RenderSessionControls(controller, text, action, action2, composer, Bits.updateChangedFlags(393));
                return UnitValue.INSTANCE;
            }
            case 5: {
                ContentFunction trailing = (ContentFunction) this.firstArg;
                Severity severity = (Severity) this.secondArg;
                String text = (String) this.fourthArg;
                String title = (String) this.thirdArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    w72 modifier = w72.J;
                    // The bottom padding shrinks from 10 to 4 when a trailing slot exists, so the
                    // trailing content can sit closer to the bottom edge. The other sides stay 14,
                    // 10 and 14.
                    Modifier2 paddedMod = androidx.compose.foundation.layout.c.l(modifier, 14.0F, 10.0F, 14.0F, trailing == null ? 10.0F : 4.0F);
                    fq shapeFq = new fq(10.0F, new cp(1, (byte) 0));
                    AlignmentHorizontal alignH = jj1.T;
                    // The banner row uses 10 of spacing and the jj1.T alignment. The icon and the
                    // text column become its children.
                    c23 policy = ComposeCache.rememberCache(shapeFq, alignH, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    ComposeContext composeContext = composer.l();
                    Modifier2 mod1 = ComposeUi.composeModifier(composer, paddedMod);
                    ComposeNodesHolder.ROOT.getClass();
                    ComposeApplier constructor = ComposeNodeDefaults.Constructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    ComposeHelper.setNodeValue(policy, composer, setMeasurePolicy);
                    NodeSetter setCompositionLocals = ComposeNodeDefaults.SetCompositionLocals;
                    ComposeHelper.setNodeValue(composeContext, composer, setCompositionLocals);
                    NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash)) {
                        ComposerUtil.updateCompositeKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                    ComposeHelper.setNodeValue(mod1, composer, setModifier);
                    WeightModifierFactory weightFactory = WeightModifierFactory.INSTANCE;
                    mm1 icon;
                    // Icons are built once and cached in a static field.
                    if (severity != Severity.ERROR && severity != Severity.CAUTION) {
                        // The info vector is kept in AppHelpers.sharedState and the warning vector
                        // in TaskRequestUtils.sharedState. Each is built on the first render that
                        // needs it and then reused.
                        icon = AppHelpers.sharedState;
                        if (icon == null) {
                            // The builder works on a 24 by 24 viewport. The path nodes are then
                            // appended to the list that addPath receives.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int zero = DefaultValues2.ZERO;
                            SolidBrush brush = new SolidBrush(Constants2.DEFAULT_COLOR);
                            oj2 path = new oj2();
                            ArrayList nodes = path.a;
                            path.g(12.0F, 2.0F);
                            path.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            // These curve nodes go straight into the oj2 node list instead of
                            // through an oj2 method. They stay in drawing order because they are
                            // added between the g/c calls and the b call.
                            nodes.add(new SmoothRelativeCurve(4.48F, 10.0F, 10.0F, 10.0F));
                            nodes.add(new SmoothRelativeCurve(10.0F, -4.48F, 10.0F, -10.0F));
                            nodes.add(new SmoothAbsoluteCurve(17.52F, 2.0F, 12.0F, 2.0F));
                            path.b();
                            path.g(13.0F, 17.0F);
                            path.e(-2.0F);
                            path.j(-6.0F);
                            path.e(2.0F);
                            path.j(6.0F);
                            path.b();
                            path.g(13.0F, 9.0F);
                            path.e(-2.0F);
                            path.f(11.0F, 7.0F);
                            path.e(2.0F);
                            path.j(2.0F);
                            path.b();
                            ImageVectorBuilder.addPath(builder, nodes, brush, null, 1.0F, 0, 2);
                            icon = builder.build();
                            AppHelpers.sharedState = icon;
                        }
                    } else {
                        icon = TaskRequestUtils.sharedState;
                        if (icon == null) {
                            // Built the same way as the info vector. Here addPath reads path.a
                            // directly rather than through a local alias.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int zero = DefaultValues2.ZERO;
                            SolidBrush brush = new SolidBrush(Constants2.DEFAULT_COLOR);
                            oj2 path = new oj2();
                            path.g(1.0F, 21.0F);
                            path.e(22.0F);
                            path.f(12.0F, 2.0F);
                            path.f(1.0F, 21.0F);
                            path.b();
                            path.g(13.0F, 18.0F);
                            path.e(-2.0F);
                            path.j(-2.0F);
                            path.e(2.0F);
                            path.j(2.0F);
                            path.b();
                            path.g(13.0F, 14.0F);
                            path.e(-2.0F);
                            path.j(-4.0F);
                            path.e(2.0F);
                            path.j(4.0F);
                            path.b();
                            ImageVectorBuilder.addPath(builder, path.a, brush, null, 1.0F, 0, 2);
                            icon = builder.build();
                            TaskRequestUtils.sharedState = icon;
                        }
                    }
                    // The icon gets 2 of extra top offset and a size of 18, and no tint, since 0L
                    // is passed.
                    Modifier2 iconMod = androidx.compose.foundation.layout.c.m(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13);
                    Modifier2 modBase = modifier;
                    Icon2.RenderIcon(icon, null, androidx.compose.foundation.layout.d.m(iconMod, 18.0F), 0L, composer, 432, 8);
                    // The text column takes weight 1 with fill, so it uses the space the 18-wide
                    // icon leaves and pushes any trailing content to the end.
                    Modifier2 weighted = weightFactory.createShadow(1.0F, true);
                    nb0 column = BoxMeasurePolicyFactory.rememberColumnPolicy(Alignment2.CENTER, jj1.W, composer, 0);
                    int keyHash1 = Long.hashCode(composer.T);
                    ComposeContext composeContext2 = composer.l();
                    Modifier2 mod2 = ComposeUi.composeModifier(composer, weighted);
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    ComposeHelper.setNodeValue(column, composer, setMeasurePolicy);
                    ComposeHelper.setNodeValue(composeContext2, composer, setCompositionLocals);
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash1)) {
                        ComposerUtil.updateCompositeKey(keyHash1, composer, keyHash1, setCompositeKeyHash);
                    }
                    ComposeHelper.setNodeValue(mod2, composer, setModifier);
                    kv3 bodyStyle = ((AppTheme) composer.j(StateFlowSelectorsKt.stateKey)).bodyStyle;
                    // The title text carries a test tag only when text is non-null. A null text
                    // falls back to the bare base modifier, so the same fourthArg acts as the tag,
                    // not the visible label.
                    TextFieldInternals.BasicField(title, text != null ? androidx.compose.ui.platform.a.a(modBase, text) : modBase, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65532);
                    // Trailing content is wrapped in a 4-spaced row. The b0 keys differ between
                    // the branches so that each branch keeps its own group.
                    if (trailing != null) {
                        composer.b0(1680807450);
                        Modifier2 spacer = androidx.compose.foundation.layout.c.g();
                        c23 spacerPolicy = ComposeCache.rememberCache(new fq(4.0F, new cp(1, (byte) 0)), alignH, composer, 6);
                        int keyHash2 = Long.hashCode(composer.T);
                        ComposeContext composeContext3 = composer.l();
                        Modifier2 mod3 = ComposeUi.composeModifier(composer, spacer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        ComposeHelper.setNodeValue(spacerPolicy, composer, setMeasurePolicy);
                        ComposeHelper.setNodeValue(composeContext3, composer, setCompositionLocals);
                        if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash2)) {
                            ComposerUtil.updateCompositeKey(keyHash2, composer, keyHash2, setCompositeKeyHash);
                        }
                        ComposeHelper.setNodeValue(mod3, composer, setModifier);
                        // The trailing slot renders inside the spacer row, after the title
                        // column's children are emitted.
                        trailing.invoke(weightFactory, composer, 6);
                        composer.p(true);
                    } else {
                        // An empty group stands in when there is no trailing slot, so the p(false)
                        // below always has a b0 to close.
                        composer.b0(565524305);
                    }
                    // Closing order matters. p(false) ends the trailing-or-empty group, then the
                    // two p(true) calls close the text column and the banner row.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                RemoteTask task = (RemoteTask) this.firstArg;
                String text = (String) this.fourthArg;
                ThemeColors colors = (ThemeColors) this.thirdArg;
                String subtitle = (String) this.secondArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    w72 modifier = w72.J;
                    Modifier2 paddedMod = androidx.compose.foundation.layout.c.j(modifier, 16.0F, 6.0F);
                    AlignmentVertical alignV = jj1.X;
                    // The header is a column with TOP and jj1.X alignment and 16 by 6 padding. It
                    // holds the title and the optional subtitle.
                    nb0 column = BoxMeasurePolicyFactory.rememberColumnPolicy(Alignment2.TOP, alignV, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    ComposeContext composeContext = composer.l();
                    Modifier2 mod1 = ComposeUi.composeModifier(composer, paddedMod);
                    ComposeNodesHolder.ROOT.getClass();
                    ComposeApplier constructor = ComposeNodeDefaults.Constructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    ComposeHelper.setNodeValue(column, composer, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.setNodeValue(composeContext, composer, ComposeNodeDefaults.SetCompositionLocals);
                    NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash)) {
                        ComposerUtil.updateCompositeKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    ComposeHelper.setNodeValue(mod1, composer, ComposeNodeDefaults.SetModifier);
                    // The title falls back in steps. A non-blank task.title replaces text. A blank
                    // task.title leaves text unchanged, and a null task skips the step. For
                    // example, title "Build" shows "Build", while title "  " shows the text passed
                    // in.
                    if (task != null) {
                        String taskTitle = task.title;
                        if (EncodingUtil.isBlank(taskTitle)) {
                            taskTitle = text;
                        }
                        // taskTitle can still be null here only when task.title was blank and text
                        // was already null, so text keeps its null value.
                        if (taskTitle != null) {
                            text = taskTitle;
                        }
                    }
                    SlotFlow themeKey = StateFlowSelectorsKt.stateKey;
                    // The theme's primaryStyle is copied through kv3.a, with 16777211 as the final
                    // argument and the other fields left at the values passed.
                    kv3 titleStyleOverride = kv3.a(((AppTheme) composer.j(themeKey)).primaryStyle, 0L, 0L, DispatcherMode.DEFAULT_MODE, null, 0L, 0L, null, null, 16777211);
                    long titleColor = colors.titleColor;
                    // The title carries the test tag "conversation.title" and is drawn in
                    // colors.titleColor. The same 0 to 200 width helper is applied to both lines.
                    TextFieldInternals.BasicField(text, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.r(modifier, 0.0F, 200.0F, 1), "conversation.title"), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyleOverride, composer, 48, 3120, 55288);
                    // subtitle must not be null, because length() is called on it directly. An
                    // empty string skips the muted second line but still opens and closes an empty
                    // group.
                    if (subtitle.length() > 0) {
                        composer.b0(-498041290);
                        kv3 mutedStyle = ((AppTheme) composer.j(themeKey)).mutedStyle;
                        long subtitleColor = colors.subtitleColor;
                        TextFieldInternals.BasicField(subtitle, androidx.compose.foundation.layout.d.r(modifier, 0.0F, 200.0F, 1), subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, mutedStyle, composer, 48, 3120, 55288);
                        composer.p(false);
                    } else {
                        composer.b0(-497586768);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                DeviceInfo device = (DeviceInfo) this.secondArg;
                Supplier2 action = (Supplier2) this.firstArg;
                AttachmentList attachments = (AttachmentList) this.thirdArg;
                CommandManager manager = (CommandManager) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // s starts null and stays null when there is no device or no platform. TopBar
                    // then gets null for its secondary text.
                    String s = null;
                    String deviceName;
                    if (device != null) {
                        deviceName = device.name;
                    } else {
                        deviceName = null;
                    }
                    // A device without a name, or no device, falls back to the desktops_title
                    // string resource. A real name opens and closes an empty group so that both
                    // paths do the same group work.
                    if (deviceName == null) {
                        deviceName = ComposerUtil.stringResourceOrDefault(composer, -1433575584, R.string.desktops_title, composer, false);
                    } else {
                        composer.b0(-1433576080);
                        composer.p(false);
                    }
                    String platform;
                    if (device != null) {
                        platform = device.platform;
                    } else {
                        platform = null;
                    }
                    if (platform == null) {
                        composer.b0(-1491008075);
                    } else {
                        composer.b0(-1491008074);
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        // "WIN32" therefore becomes "win32" even where the default locale has
                        // special case rules.
                        Locale locale = Locale.ROOT;
                        String lowered = ComposerUtil.toLowerCaseLocale(locale, platform, locale);
                        Number number;
                        // Both "darwin" and "macos" map to platform_macos, and both "win32" and
                        // "windows" map to platform_windows. For example, "Darwin" lowercases to
                        // "darwin" and shows the macOS label.
                        switch (lowered) {
                            case "darwin":
                                number = R.string.platform_macos;
                                break;
                            case "linux":
                                number = R.string.platform_linux;
                                break;
                            case "macos":
                                number = R.string.platform_macos;
                                break;
                            case "win32":
                                number = R.string.platform_windows;
                                break;
                            case "windows":
                                number = R.string.platform_windows;
                                break;
                            default:
                                number = null;
                                break;
                        }
                        // An unmatched platform opens its own group key. No resource is looked up,
                        // and s stays null until the next step.
                        if (number == null) {
                            composer.b0(340002119);
                        } else {
                            composer.b0(340002120);
                            s = ChatUtils.getStringResource(number.intValue(), composer);
                        }
                        composer.p(false);
                        // Unknown platforms are shown as given, in their original case. "FreeBSD"
                        // has no mapping, so "FreeBSD" is displayed, not the lowercased key.
                        if (s == null) {
                            s = platform;
                        }
                    }
                    composer.p(false);
                    // The top bar has the test tag "desktop.name". Its trailing content is a
                    // ScreenContent2 in mode 11 over the attachment list and the command manager.
                    AppComponents.TopBar(deviceName, action, "desktop.name", s, Assertions2.rememberComposable(-1639013367, new ScreenContent2(11, attachments, manager), composer), composer, 24960, 0);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                String state = (String) this.fourthArg;
                String stateName = (String) this.firstArg;
                ja2 mutableState = (ja2) this.secondArg;
                ValueState mutableState2 = (ja2) this.thirdArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Modifier2 modifier = w72.J;
                    // Every approval line gets the test tag "approval." followed by stateName.
                    // stateName "input" gives "approval.input", and a null stateName throws here.
                    Modifier2 labelMod = androidx.compose.ui.platform.a.a(modifier, "approval.".concat(stateName));
                    // The extra layout modifier applies only to the "input" line, and only while
                    // mutableState2 holds true. The value is unboxed, so a null value throws.
                    if (stateName.equals("input") && (Boolean) mutableState2.getValue()) {
                        composer.b0(919306448);
                        boolean changedFlag = composer.f(mutableState);
                        Object rememberedValue = composer.P();
                        // The StateUpdate in mode 23 is rebuilt only when mutableState changes or
                        // the slot is still empty. It is then passed to the layout helper as a
                        // Transform.
                        if (changedFlag || rememberedValue == ValueHolder.DEFAULT_ON) {
                            rememberedValue = new StateUpdate(mutableState, 23);
                            composer.k0(rememberedValue);
                        }
                        modifier = androidx.compose.ui.layout.a.d(modifier, (Transform) rememberedValue);
                    } else {
                        composer.b0(919308291);
                    }
                    composer.p(false);
                    // labelMod already carries the tag. When the condition fails, modifier is
                    // still the bare w72.J, so then adds nothing. The "input" line uses
                    // FontFamilies.Monospace, and every other state uses FontFamilies.resolver.
                    TextFieldInternals.BasicField(state, labelMod.then(modifier), 0L, 0L, null, stateName.equals("input") ? FontFamilies.Monospace : FontFamilies.resolver, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131004);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ApiClient client = (ApiClient) this.secondArg;
                Supplier2 action = (Supplier2) this.firstArg;
                Transform transform = (Transform) this.thirdArg;
                Transform transform2 = (Transform) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                ((Integer) changedArg).getClass();
                RouteScreens.renderDeviceSheet(client, (db1) action, (ob1) transform, (ob1) transform2, composer, Bits.updateChangedFlags(9));
                return UnitValue.INSTANCE;
            }
            case 10: {
                w72 modifier = w72.J;
                ConversationController conversation = (ConversationController) this.firstArg;
                ja2 mutableState = (ja2) this.secondArg;
                LanguageOption option = (LanguageOption) this.thirdArg;
                ValueState mutableState2 = (ja2) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                AlignmentHorizontal alignH = jj1.U;
                // The empty-slot marker is read once into a local so that both the system row and
                // every language row compare against the same value.
                EmptyMarker marker = ValueHolder.DEFAULT_ON;
                AlignmentVertical alignV = jj1.W;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The whole list is placed in one column built from a full-width base
                    // modifier. It is passed through TaskRequestUtils.scrollModifier with the
                    // remembered value and true.
                    Modifier2 spinMod = TaskRequestUtils.scrollModifier(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 0.0F, 360.0F, 1), TaskRequestUtils.rememberRetained(composer), true);
                    nb0 column = BoxMeasurePolicyFactory.rememberColumnPolicy(new fq(2.0F, new cp(1, (byte) 0)), alignV, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    ComposeContext composeContext = composer.l();
                    Modifier2 mod1 = ComposeUi.composeModifier(composer, spinMod);
                    ComposeNodesHolder.ROOT.getClass();
                    ComposeApplier constructor = ComposeNodeDefaults.Constructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    ComposeHelper.setNodeValue(column, composer, setMeasurePolicy);
                    NodeSetter setCompositionLocals = ComposeNodeDefaults.SetCompositionLocals;
                    ComposeHelper.setNodeValue(composeContext, composer, setCompositionLocals);
                    NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash)) {
                        ComposerUtil.updateCompositeKey(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                    ComposeHelper.setNodeValue(mod1, composer, setModifier);
                    Modifier2 rowMod = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 48.0F, 0.0F, 2);
                    // The system-default row's click action depends only on conversation.
                    // SystemLanguageAction mode 2 is rebuilt when conversation changes, and keeps
                    // its first mutableState otherwise.
                    boolean changedFlag = composer.h(conversation);
                    Object rememberedValue = composer.P();
                    if (changedFlag || rememberedValue == marker) {
                        rememberedValue = new SystemLanguageAction(2, conversation, mutableState);
                        composer.k0(rememberedValue);
                    }
                    // The system row's test tag is "language.option.system". The click handler is
                    // attached before the 8 by 6 padding, so the padded area is clickable too.
                    Modifier2 systemMod = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(rowMod, false, null, null, (Supplier2) rememberedValue, 15), 8.0F, 6.0F), "language.option.system");
                    c23 policy = ComposeCache.rememberCache(new fq(8.0F, new cp(1, (byte) 0)), alignH, composer, 54);
                    int keyHash1 = Long.hashCode(composer.T);
                    ComposeContext composeContext2 = composer.l();
                    Modifier2 mod2 = ComposeUi.composeModifier(composer, systemMod);
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    ComposeHelper.setNodeValue(policy, composer, setMeasurePolicy);
                    ComposeHelper.setNodeValue(composeContext2, composer, setCompositionLocals);
                    if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash1)) {
                        ComposerUtil.updateCompositeKey(keyHash1, composer, keyHash1, setCompositeKeyHash);
                    }
                    ComposeHelper.setNodeValue(mod2, composer, setModifier);
                    CoroutineScope owner = conversation.dispatcher;
                    // The system radio is selected exactly when no language is picked
                    // (conversation.isRunning is false); the loader marks a stored pick too.
                    SuspendFunctions.RenderRadioButton(!conversation.isRunning, null, false, null, composer, 48);
                    // The label inserts option.label into the language_system_default format
                    // string, so the thirdArg option decides the text shown in that row.
                    TextFieldInternals.BasicField(ChatUtils.getFormattedString(R.string.language_system_default, new Object[]{option.label}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.j(StateFlowSelectorsKt.stateKey)).bodyStyle, composer, 0, 0, 65534);
                    composer.p(true);
                    composer.b0(1974101298);
                    // Rows follow the order of LocaleUtils.supportedLanguages. An empty list
                    // leaves only the system row between b0 and its closing p(false).
                    for (LanguageOption lang : (List<LanguageOption>) LocaleUtils.supportedLanguages) {
                        // Each row's group is keyed by lang.code, so reordering the supported list
                        // moves rows instead of reusing another row's remembered click callback.
                        // Duplicate codes would share a key.
                        composer.Z(1974103136, lang.code);
                        // A row is selected when its code equals the string in mutableState2. If
                        // the stored value is "fr", only the row whose code is "fr" shows a filled
                        // radio.
                        boolean selected = lang.code.equals((String) mutableState2.getValue());
                        Modifier2 rowMod2 = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 48.0F, 0.0F, 2);
                        boolean changedFlag2 = composer.h(conversation) | composer.h(lang);
                        Object rememberedValue2 = composer.P();
                        ja2 nextState;
                        // The per-row ActionTask2 in mode 17 is rebuilt only when conversation or
                        // lang changes, or the slot is empty. nextState is set to mutableState on
                        // both paths.
                        if (!changedFlag2 && rememberedValue2 != marker) {
                            nextState = mutableState;
                        } else {
                            rememberedValue2 = new ActionTask2(17, conversation, lang, nextState = mutableState);
                            composer.k0(rememberedValue2);
                        }
                        // The test tag is "language.option." plus the code, so code "de" is tagged
                        // "language.option.de".
                        Modifier2 optionMod = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(rowMod2, false, null, null, (Supplier2) rememberedValue2, 15), 8.0F, 6.0F), "language.option.".concat(lang.code));
                        c23 optPolicy = ComposeCache.rememberCache(Alignment2.BOTTOM, alignH, composer, 54);
                        int keyHash2 = Long.hashCode(composer.T);
                        ComposeContext composeContext3 = composer.l();
                        Modifier2 mod3 = ComposeUi.composeModifier(composer, optionMod);
                        ComposeNodesHolder.ROOT.getClass();
                        ComposeApplier constructor2 = ComposeNodeDefaults.Constructor;
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor2);
                        } else {
                            composer.n0();
                        }
                        NodeSetter setMeasurePolicy2 = ComposeNodeDefaults.SetMeasurePolicy;
                        ComposeHelper.setNodeValue(optPolicy, composer, setMeasurePolicy2);
                        NodeSetter setCompositionLocals2 = ComposeNodeDefaults.SetCompositionLocals;
                        ComposeHelper.setNodeValue(composeContext3, composer, setCompositionLocals2);
                        NodeSetter setCompositeKeyHash2 = ComposeNodeDefaults.SetCompositeKeyHash;
                        if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash2)) {
                            ComposerUtil.updateCompositeKey(keyHash2, composer, keyHash2, setCompositeKeyHash2);
                        }
                        NodeSetter setModifier2 = ComposeNodeDefaults.SetModifier;
                        // The radio and label column share the weighted inner row. The RTL badge,
                        // when present, sits after that row at the end of the outer option row.
                        LayoutWeightElement element = ComposerUtil.weightElement(composer, mod3, setModifier2, 1.0F, true);
                        c23 rowPolicy = ComposeCache.rememberCache(new fq(8.0F, new cp(1, (byte) 0)), alignH, composer, 54);
                        int keyHash3 = Long.hashCode(composer.T);
                        ComposeContext composeContext4 = composer.l();
                        Modifier2 mod4 = ComposeUi.composeModifier(composer, element);
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor2);
                        } else {
                            composer.n0();
                        }
                        ComposeHelper.setNodeValue(rowPolicy, composer, setMeasurePolicy2);
                        ComposeHelper.setNodeValue(composeContext4, composer, setCompositionLocals2);
                        if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash3)) {
                            ComposerUtil.updateCompositeKey(keyHash3, composer, keyHash3, setCompositeKeyHash2);
                        }
                        ComposeHelper.setNodeValue(mod4, composer, setModifier2);
                        SuspendFunctions.RenderRadioButton(selected, null, false, null, composer, 48);
                        nb0 rowPolicy2 = BoxMeasurePolicyFactory.rememberColumnPolicy(Alignment2.CENTER, alignV, composer, 0);
                        int keyHash4 = Long.hashCode(composer.T);
                        ComposeContext composeContext5 = composer.l();
                        Modifier2 mod5 = ComposeUi.composeModifier(composer, modifier);
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor2);
                        } else {
                            composer.n0();
                        }
                        ComposeHelper.setNodeValue(rowPolicy2, composer, setMeasurePolicy2);
                        ComposeHelper.setNodeValue(composeContext5, composer, setCompositionLocals2);
                        if (composer.S || !Equality.equalsBoxedInt(composer.P(), keyHash4)) {
                            ComposerUtil.updateCompositeKey(keyHash4, composer, keyHash4, setCompositeKeyHash2);
                        }
                        ComposeHelper.setNodeValue(mod5, composer, setModifier2);
                        String label = lang.label;
                        SlotFlow labelKey = StateFlowSelectorsKt.stateKey;
                        // The label uses captionStyle. The code below it uses mutedStyle in
                        // subtleColor from the ThemeLocal tokens.
                        TextFieldInternals.BasicField(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.j(labelKey)).captionStyle, composer, 0, 0, 65534);
                        String code = lang.code;
                        kv3 mutedStyle = ((AppTheme) composer.j(labelKey)).mutedStyle;
                        TextFieldInternals.BasicField(code, null, ((ThemeColors) composer.j(AppTheme2.shapes)).textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, mutedStyle, composer, 0, 0, 65530);
                        composer.p(true);
                        composer.p(true);
                        // Only languages flagged rtl get an INFO StatusLabel with the
                        // language_rtl_badge text. Other rows emit an empty group with a different
                        // key.
                        if (lang.rtl) {
                            composer.b0(-1141160330);
                            AppComponents.StatusLabel(ChatUtils.getStringResource(R.string.language_rtl_badge, composer), Severity.INFO, composer, 48);
                            composer.p(false);
                        } else {
                            composer.b0(-1141033478);
                            composer.p(false);
                        }
                        // These two closes end the option row and then the group opened by Z with
                        // lang.code. That leaves the loop balanced for the next language.
                        composer.p(true);
                        composer.p(false);
                        // mutableState is reassigned to nextState, which always holds the value it
                        // already had. The next iteration therefore sees the same state.
                        mutableState = nextState;
                    }
                    // Closes the b0 group around the loop, then the outer column opened at the top
                    // of the case.
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                Supplier2 action = (Supplier2) this.firstArg;
                Modifier2 modifier = (Modifier2) this.secondArg;
                ColumnConfig config = (ColumnConfig) this.thirdArg;
                ItemConfig item = (ItemConfig) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                ((Integer) changedArg).getClass();
                LambdaScreens.RenderColumnLayout(action, modifier, config, item, composer, Bits.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                DeviceInfo device = (DeviceInfo) this.secondArg;
                Transform transform = (Transform) this.thirdArg;
                Supplier2 action = (Supplier2) this.firstArg;
                Transform transform2 = (Transform) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                ((Integer) changedArg).getClass();
                LambdaScreens.RenderDeviceInfo(device, transform, action, transform2, composer, Bits.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 13: {
                GatewayState gatewayState = (GatewayState) this.secondArg;
                Supplier2 action = (Supplier2) this.firstArg;
                ValueState state = (ValueState) this.thirdArg;
                // thirdArg and fourthArg must be value holders. The sidebar gets the value of the
                // first and the body the value of the second.
                ValueState stateHolder = (ja2) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Both values are read during this composition and passed on as snapshots. The
                    // sidebar is emitted before the body, and only the body receives the action.
                    LambdaScreens.RenderSessionSidebar(gatewayState, state.getValue(), composer, 64);
                    LambdaScreens.RenderSessionBody(gatewayState, stateHolder.getValue(), action, composer, 8);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                AccountInfo accountInfo = (AccountInfo) this.firstArg;
                ja2 mutableState = (ja2) this.secondArg;
                ja2 mutableState1 = (ja2) this.thirdArg;
                ContentHolder contentHolder = (ContentHolder) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Only accountInfo is tracked. A change to the two states or the content
                    // holder alone keeps the TaskRunner in mode 18 that was built first.
                    boolean changedState = composer.h(accountInfo);
                    Object rememberedValue = composer.P();
                    if (changedState || rememberedValue == ValueHolder.DEFAULT_ON) {
                        TaskRunner runner = new TaskRunner((Object) accountInfo, (Object) mutableState, (Object) mutableState1, (Object) contentHolder, 18);
                        composer.k0(runner);
                        rememberedValue = runner;
                    }
                    // No modifier or test tag is passed. The dialog uses ColorUtils.DEFAULT_DIALOG
                    // as its content, and its mask constants differ slightly from the tagged
                    // dialogs above.
                    ColorUtils.renderDialog((Supplier2) rememberedValue, null, false, null, null, null, ColorUtils.DEFAULT_DIALOG, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                GatewayState panelState = (GatewayState) this.secondArg;
                Supplier2 modeIcon = (Supplier2) this.firstArg;
                Supplier2 startLabel = (Supplier2) this.thirdArg;
                Supplier2 lastAction = (Supplier2) this.fourthArg;
                gf0 composer = (gf0) composerArg;
                ((Integer) changedArg).getClass();
                LambdaScreens.RenderTeamPanel(panelState, modeIcon, startLabel, lastAction, composer, Bits.updateChangedFlags(9));
                return UnitValue.INSTANCE;
            }
            // Reached for sceneIndex 16 and any value without its own case, so an unexpected index
            // renders the team-activity bar instead of failing.
            default: {
                String botId = (String) this.fourthArg;
                Supplier2 action = (Supplier2) this.firstArg;
                TeamActivityState activityState = (TeamActivityState) this.secondArg;
                ja2 mutableState = (ja2) this.thirdArg;
                gf0 composer = (gf0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // A null botId selects the team_todos title, and any non-null botId selects
                    // team_bot_reports. The bar has the test tag "team.activity.title", and its
                    // content is a TeamActivityContent in mode 0.
                    AppComponents.TopBar(ChatUtils.getStringResource(botId == null ? R.string.team_todos : R.string.team_bot_reports, composer), action, "team.activity.title", null, Assertions2.rememberComposable(480744217, new TeamActivityContent(activityState, mutableState, 0), composer), composer, 24960, 8);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
