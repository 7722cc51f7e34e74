/*
 * Shared Jetpack Compose building blocks for the app's screens: status chips and labels, a text
 * entry row, toolbar and top bar layouts, surface containers and a centered loading indicator. It
 * also holds helpers that pick theme colors and resolve strings and plurals. Every composable
 * follows the same runtime protocol: it opens a restart group with a fixed key and folds
 * per-parameter change bits into a mask. It then skips the body when nothing relevant changed,
 * emits its layout nodes, and registers a block that re-invokes the same function with the same
 * arguments. Colors come from the ThemeColors read through AppTheme2.shapes and from the
 * ColorTokens local, and getStatusColors supplies the fill and content pair used by both
 * StatusChip and StatusLabel. Calls inside each body must keep their order on every composition,
 * because groups and remembered values are matched by position.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;

import com.torderel.app.R;

import java.util.Locale;

public abstract class AppComponents {
    /**
     * Built once at class load: attaches a semantics block made from SpacerBlock(10) without
     * merging descendants' semantics, and adds no layout of its own.
     */
    public static final Modifier defaultModifier =
            SemanticsModifierKt.semantics(Modifier.Companion, false, new SpacerBlock(10));

    /**
     * Renders a full-width bordered surface whose fill, content and border colors follow severity.
     * The i flags carry the caller's change state, three bits per parameter starting at bit 1. In
     * i2, bit 4 marks modifier as omitted, bit 8 testTag and bit 16 content.
     */
    public static final void StatusChip(String text,
            Severity severity,
            Modifier modifier,
            String testTag,
            ContentFunction content,
            Composer composer,
            int i,
            int i2) {
        int i3;
        // The key identifies this call site in the slot table; changing it makes existing
        // instances lose their saved state on the next composition.
        composer.startRestartGroup(-270984174);
        // When the caller left text's bits (1-3) at zero the composer is asked directly: 4 means
        // reported different, 2 means reported same; otherwise the caller's bits are kept as
        // given.
        if ((i & 6) == 0) {
            i3 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // Severity is compared by ordinal, so only a change of level counts as a change.
            i3 |= composer.changed(severity.ordinal()) ? 32 : 16;
        }
        // An omitted parameter gets both low state bits (384 for the third slot), which reads as
        // static, so it can never be the reason the body re-runs.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer.changed(testTag) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is the "same" bit of each of the five parameters (2+16+128+1024+8192); adding bit
        // 0, the force flag, gives 9363, so the body is skipped only when all five reported same
        // and no forced recomposition was requested.
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            // Defaults are substituted only when the body runs, and the restart block below
            // captures these substituted values.
            if ((i2 & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if ((i2 & 8) != 0) {
                testTag = null;
            }
            if ((i2 & 16) != 0) {
                content = null;
            }
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            // Fill and content colors come from getStatusColors, while the border is chosen
            // separately below. Example: ordinal 1 gives fill infoContainer, content infoContent
            // and border t.info.
            Pair pair2 = getStatusColors(severity, composer);
            long j1 = ((Color) pair2.getFirst()).value;
            long j2 = ((Color) pair2.getSecond()).value;
            // Border color per severity.
            long j;
            switch (severity.ordinal()) {
                case 0:
                    j = t.neutral;
                    break;
                case 1:
                    j = t.info;
                    break;
                case 2:
                    j = t.success;
                    break;
                case 3:
                    j = t.warning;
                    break;
                case 4:
                    // For ordinal 4 the border is t.outline at 32% alpha rather than an accent
                    // color, unlike StatusLabel, which fades its content color to 28%.
                    j = Color.withAlpha(0.32f, t.outline);
                    break;
                default:
                    // Any ordinal outside 0..4 is routed to WhenErrors.noBranchMatched, and no
                    // surface is emitted for it.
                    WhenErrors.noBranchMatched();
                    return;
            }
            CornerShape shape = CornerShapes.rounded(12.0f);
            BorderStroke borderStroke = OrderUtils.borderStroke(1.0f, j);
            // The surface fills the modifier's width and uses 12-unit corners and a 1-unit border.
            // Flags 12582912 (3 at bit 22) mark the content slot static, and default mask 48 makes
            // Surface use its own values for the two zero floats. The body lambda is remembered
            // under a fixed key, so the same instance is reused while its captured content,
            // severity, testTag and text are refreshed.
            Surface.surface(
                    SizeKt.fillMaxWidth(modifier, 1.0f),
                    shape,
                    j1,
                    j2,
                    0.0f,
                    0.0f,
                    borderStroke,
                    ComposableLambdas.rememberComposableLambda(730811479,
                            new ScreenContentLambda(content, severity, testTag, text, 5, false), composer),
                    composer, 12582912, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the body can invalidate it; otherwise
        // the stored block replays StatusChip with the same arguments and flags when its scope is
        // invalidated.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatusChipBlock(text, severity, modifier, testTag, content, i, i2);
        }
    }

    /**
     * Lays out a rounded, neutral-filled row holding a weighted text field and, when label is
     * non-empty, a trailing 48-unit icon button. label is the field's first argument and
     * onVisibilityChange its second. The same callback also feeds the button's remembered click
     * handler, and value serves as the test tag base.
     */
    public static final void EntryRow(String label,
            String action,
            String value,
            Modifier modifier,
            Transform onVisibilityChange,
            Composer composer,
            int i) {
        int i2;
        composer.startRestartGroup(-1189392403);
        // label's and action's bits are always taken from the composer here and then OR-ed with
        // the caller's flags.
        i2 = (composer.changed(label) ? 4 : 2) | i | (composer.changed(action) ? 32 : 16);
        if ((i & 3072) == 0) {
            i2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        i2 |= composer.changedInstance(onVisibilityChange) ? 16384 : 8192;
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            // The background is applied before the padding, so the neutral 16-unit rounded
            // container paints under the 4-unit end inset; mask 11 leaves start, top and bottom at
            // their defaults.
            Modifier m = androidx.compose.foundation.a.a(
                    SizeKt.fillMaxWidth(modifier, 1.0f), t.neutralContainer, CornerShapes.rounded(16.0f));
            Modifier a = PaddingKt.padding(m, 0.0f, 0.0f, 4.0f, 0.0f, 11);

            VerticalAlignment vertical = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy =
                    RowMeasurePolicies.rowMeasurePolicy(Alignment2.startArrangement, vertical, composer, 48);
            // Node emission: capture the composite key hash and current locals, materialize the
            // modifier, then create the row node on first insertion or reuse the existing one on
            // recomposition.
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUi.materializeModifier(composer, a);
            NodeFactory factory = ComposeNodesHolder.constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(rowPolicy, composer, ComposeNodesHolder.setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap, composer, ComposeNodesHolder.setCompositionLocalMap);
            NodeSetter setCompositeKey = ComposeNodesHolder.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged node is not updated on every pass.
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKey);
            }
            ComposeHelper.set(materialized, composer, ComposeNodesHolder.setModifier);

            TextStyle bodyStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).bodyStyle;
            // Mask 16777214 has every bit except bit 0 set, so only the first field, the color
            // (t.onSurface), replaces the body style's value.
            TextStyle textStyleCopy$default = TextStyle.copy$default(bodyStyle, t.onSurface, 0L, null, null, 0L, 0L, null, null, 16777214);
            SolidBrush cursorBrush = new SolidBrush(t.selectionColor);
            // Weight 1 with fill true lets the text field take all width left over after the
            // trailing button.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // 112 covers action's three bits (4-6) and equals 32 only when action was reported
            // different; then the semantics block is rebuilt for the new action. If action
            // reported same (16), the cached MutationStep is reused.
            boolean changed = (i2 & 112) == 32;
            Object rememberedValue4 = composer.rememberedValue();
            EmptyMarker empty = ValueHolder.EMPTY;
            if (changed || rememberedValue4 == empty) {
                rememberedValue4 = new MutationStep(action, 13);
                composer.updateRememberedValue(rememberedValue4);
            }
            // i2 & 14 passes label's bits through as the field's first slot, and i2 >> 9 & 112
            // moves onVisibilityChange's bits from 13-15 down to 4-6 for its second. 100663296 (3
            // at bit 25) marks the ninth argument, the constant true, as static.
            TextFieldComponent.textField(label, onVisibilityChange,
                    TestTagKt.testTag(SemanticsModifierKt.semantics(element, false, (Transform) rememberedValue4), value),
                    false, false, textStyleCopy$default, null, null, true, 0, 0, null, null, null, cursorBrush,
                    ComposableLambdas.rememberComposableLambda(-1828038804, new ComposeLambda3(t, label, action, 5), composer),
                    composer, i2 & 14 | 100663296 | i2 >> 9 & 112, 196608, 16088);

            // The empty branch still opens and closes a group with its own key, so flipping
            // between an empty and a non-empty label swaps groups by key instead of misaligning
            // positions.
            if (label.length() > 0) {
                composer.startReplaceGroup(-938650328);
                // 57344 covers onVisibilityChange's bits 13-15; 16384 means it was reported
                // different, so the remembered ClearAction is rebuilt around the new callback.
                boolean changed2 = (i2 & 57344) == 16384;
                Object rememberedValue5 = composer.rememberedValue();
                if (changed2 || rememberedValue5 == empty) {
                    rememberedValue5 = new ClearAction(5, onVisibilityChange);
                    composer.updateRememberedValue(rememberedValue5);
                }
                ColorUtils.iconButton(
                        (Supplier2) rememberedValue5,
                        TestTagKt.testTag(SizeKt.size(Modifier.Companion, 48.0f), value.concat(".clear")),
                        false,
                        null,
                        ComposableLambdas.rememberComposableLambda(-329077999, new HomeSectionContent(t, 7), composer),
                        composer, 196608, 28);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-938387975);
                composer.end(false);
            }
            // Closes the row node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EntryRowBlock(label, action, value, modifier, onVisibilityChange, i, 1);
        }
    }

    /**
     * Draws a 40-unit square surface with 12-unit corners, neutral container fill and a 1-unit
     * neutral border, with the fixed Alignment2.progressContent inside. In i2, bit 1 marks
     * modifier as omitted.
     */
    public static final void ProgressBar(Modifier modifier,
            Composer composer,
            int i,
            int i2) {
        Modifier modifier2;
        int i3;
        composer.startRestartGroup(829_108_250);
        // With modifier omitted, 6 (static) is OR-ed in. The check below then masks only the force
        // bit and modifier's "same" bit, so the body runs unless modifier reported same (value 2)
        // without force.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            i3 = (composer.changed(modifier2) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            long o = t.neutralContainer;
            long j2 = t.onSurface;
            CornerShape shape = CornerShapes.rounded(12.0f);
            BorderStroke borderStroke = OrderUtils.borderStroke(1.0f, t.neutral);
            // Same flag convention as StatusChip: 12582912 makes the content slot static and mask
            // 48 defers the two zero floats to Surface's defaults.
            Surface.surface(
                    SizeKt.size(modifier2, 40.0f),
                    shape,
                    o,
                    j2,
                    0.0f,
                    0.0f,
                    borderStroke,
                    Alignment2.progressContent,
                    composer,
                    12_582_912,
                    48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProgressBarBlock(modifier2, i, i2);
        }
    }

    /**
     * Renders a 48-unit circular clickable area centering a 44-unit transparent circular surface
     * that draws icon. enabled and onClick go to the clickable modifier, and contentDescription
     * feeds a remembered semantics block. In i2, bit 16 means enabled was omitted, and it then
     * becomes true.
     */
    public static final void ToolbarButton(ImageVector icon,
            String contentDescription,
            Supplier2 onClick,
            Modifier modifier,
            boolean enabled,
            Composer composer,
            int i,
            int i2) {
        int i3;
        composer.startRestartGroup(-1441752983);
        if ((i & 6) == 0) {
            i3 = (composer.changed(icon) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer.changed(enabled) ? 16384 : 8192;
        }
        // 1769472 sets both state bits of two further slots (bits 16-17 and 19-20) so they read as
        // static. 599186 is the "same" bit of all seven slots, so skipping depends only on the
        // five real parameters and the force bit.
        int i4 = i3 | 1769472;
        if (composer.shouldExecute(i4 & 1, (599187 & i4) != 599186)) {
            if ((i2 & 16) != 0) {
                enabled = true;
            }
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            Modifier sized = SizeKt.size(modifier, 48.0f);
            CornerShape circle = CornerShapes.FULL;
            // Clipping before clickable keeps the click indication inside the circle; flags 10
            // leave two of clickable's arguments at their defaults.
            Modifier a = androidx.compose.foundation.a.d(
                    ClipModifiers.clip(sized, circle), enabled, null, new Role(0), onClick, 10);
            // True only when contentDescription (bits 4-6) was reported different, which rebuilds
            // the remembered semantics block for the new text.
            boolean changed = (i4 & 112) == 32;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == ValueHolder.EMPTY) {
                rememberedValue2 = new MutationStep(contentDescription, 12);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier m = SemanticsModifierKt.semantics(a, false, (Transform) rememberedValue2);
            // A center-aligned box, so the 44-unit surface sits in the middle of the 48-unit
            // clickable area with 2 units on each side.
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, false);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUi.materializeModifier(composer, m);
            NodeFactory factory = ComposeNodesHolder.constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(boxPolicy, composer, ComposeNodesHolder.setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap, composer, ComposeNodesHolder.setCompositionLocalMap);
            NodeSetter setCompositeKey = ComposeNodesHolder.setCompositeKeyHash;
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKey);
            }
            ComposeHelper.set(materialized, composer, ComposeNodesHolder.setModifier);

            // Flags 12582918 mark the first and content slots static, and mask 112 leaves the two
            // zero floats and the null border to Surface's defaults. The content lambda captures
            // t, enabled and icon.
            Surface.surface(
                    SizeKt.size(Modifier.Companion, 44.0f),
                    circle,
                    Color.Transparent,
                    t.onSurface,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdas.rememberComposableLambda(140212904, new ToolbarIconContent(t, enabled, icon), composer),
                    composer,
                    12582918,
                    112);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchableComposable((VectorIcon) icon, contentDescription, onClick, modifier, enabled, i, i2, 1);
        }
    }

    /**
     * Lays out a full-width row at least 48 tall with 8-unit spacing: the leading slot, a weighted
     * center box running composableLambda, and the trailing slot. A missing side slot becomes a
     * 48-unit spacer.
     */
    public static final void TwoSlotRow(Function2 leading,
            ComposableBlock composableLambda,
            Function2 trailing,
            Modifier modifier,
            Composer composer,
            int i) {
        int i2;
        Modifier modifier2;
        composer.startRestartGroup(-1664044664);
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(leading) ? 4 : 2);
        } else {
            i2 = i;
        }
        // 3072 marks the modifier slot static, so against mask 1171 skipping depends on leading's
        // bits plus whatever the caller reported for the other two lambdas.
        i2 |= 3072;
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            EmptyModifier w = Modifier.Companion;
            // Horizontal padding 8 and vertical 3; heightIn's mask 2 leaves the maximum at its
            // default, so only the 48-unit minimum height applies.
            Modifier a = PaddingKt.padding(SizeKt.fillMaxWidth(w, 1.0f), 8.0f, 3.0f);
            Modifier a2 = SizeKt.heightIn(a, 48.0f, 0.0f, 2);

            VerticalAlignment vertical = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                    new SpacedArrangement(8.0f, new IndexedLambda(1, (byte) 0)), vertical, composer, 54);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUi.materializeModifier(composer, a2);
            NodeFactory factory = ComposeNodesHolder.constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodesHolder.setMeasurePolicy;
            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodesHolder.setCompositionLocalMap;
            ComposeHelper.set(currentCompositionLocalMap, composer, setCompositionLocalMap);
            NodeSetter setCompositeKey = ComposeNodesHolder.setCompositeKeyHash;
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKey);
            }
            NodeSetter setModifier = ComposeNodesHolder.setModifier;
            ComposeHelper.set(materialized, composer, setModifier);

            if (leading != null) {
                composer.startReplaceGroup(683_105_277);
                // Passes leading's own change bits (i2 & 14) as the lambda's single flag slot.
                leading.invoke(composer, i2 & 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(683_144_554);
                // The 48-unit spacer matches a toolbar button's size, so the center box keeps the
                // same edges whether or not a side slot is supplied.
                Spacers.spacer(composer, SizeKt.size(w, 48.0f));
                composer.end(false);
            }

            // The weighted center box takes all width between the side slots, and its center
            // alignment places composableLambda in the middle.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, false);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUi.materializeModifier(composer, element);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(boxPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap2, composer, setCompositionLocalMap);
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKey);
            }
            ComposeHelper.set(materialized2, composer, setModifier);

            // Flags 54 mark both the box scope slot and the following slot as static.
            composableLambda.invoke(BoxScopeInstance.INSTANCE, composer, 54);
            composer.end(true);

            if (trailing != null) {
                composer.startReplaceGroup(683_371_164);
                trailing.invoke(composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(683_411_402);
                Spacers.spacer(composer, SizeKt.size(w, 48.0f));
                composer.end(false);
            }
            composer.end(true);
            modifier2 = w;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TwoSlotRowBlock(leading, composableLambda, trailing, modifier2, i, 1);
        }
    }

    /**
     * Wraps contentFunction in a full-width surface with 16-unit rounded corners, the theme
     * background fill and the ColorTokens content color. In i2, bit 1 marks modifier as omitted.
     */
    public static final void SurfaceContainer(Modifier modifier,
            ComposableBlock contentFunction,
            Composer composer,
            int i,
            int i2) {
        int i3;
        Modifier modifier2;
        composer.startRestartGroup(-1_722_124_425);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            i3 = i | (composer.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // 3504 is 48 + 384 + 3072, marking three further slots (contentFunction's among them) as
        // static. Against mask 9363, only a modifier change or a forced recomposition can then
        // make the body run.
        int i4 = i3 | 3_504;
        if (composer.shouldExecute(i4 & 1, (i4 & 9363) != 9362)) {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            long a11 = ((ThemeColors) composer.consume(AppTheme2.shapes)).background;
            composer.startReplaceGroup(-423623793);
            // Flags 12779520 mark the sixth and content slots static, and mask 16 defers only the
            // fifth argument to Surface's default.
            Surface.surface(
                    SizeKt.fillMaxWidth(modifier2, 1.0f),
                    CornerShapes.rounded(16.0f),
                    a11,
                    ((ColorTokens) composer.consume(ColorTokenLocal.local)).contentColor,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdas.rememberComposableLambda(1_133_635_416, new SlotContentLambda(contentFunction, 2), composer),
                    composer,
                    12_779_520,
                    16);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SurfaceContainerBlock(modifier2, contentFunction, i, i2, 0);
        }
    }

    /**
     * Fills the available space with a centered circular indicator in the theme's selectionColor,
     * tagged "app.launch.loading". The only input is the flag value i.
     */
    public static final void LoadingScreen(int i, Composer composer) {
        composer.startRestartGroup(-1698468889);
        // With no parameters to compare, any nonzero flag value lets the body run, and bit 0
        // forces it.
        if (composer.shouldExecute(i & 1, i != 0)) {
            EmptyModifier w = Modifier.Companion;
            Modifier c = SizeKt.fillMaxSize(w, 1.0f);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, false);
            int b = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUi.materializeModifier(composer, c);
            NodeFactory factory = ComposeNodesHolder.constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(boxPolicy, composer, ComposeNodesHolder.setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap, composer, ComposeNodesHolder.setCompositionLocalMap);
            NodeSetter setCompositeKey = ComposeNodesHolder.setCompositeKeyHash;
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(b))) {
                ComposerUtil.updateCompositeKey(b, composer, b, setCompositeKey);
            }
            ComposeHelper.set(materialized, composer, ComposeNodesHolder.setModifier);

            CircularProgress.indicator(
                    0.0f, 0, 6, 28,
                    ((ThemeColors) composer.consume(AppTheme2.shapes)).selectionColor,
                    0L,
                    composer,
                    TestTagKt.testTag(w, "app.launch.loading"));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block replays LoadingScreen with the same flags.
            endRestartGroup.block = new IndexedLambda(i);
        }
    }

    /**
     * Runs content with the layout direction local forced to left-to-right, whatever direction the
     * current locale would give.
     */
    public static final void LayoutDirectionProvider(ComposableBlock content,
            Composer composer,
            int i) {
        composer.startRestartGroup(1_802_657_229);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            RuntimeHelpers.provideLocals(
                    ProvidedLocals.LayoutDirectionLocal.provides(LayoutDirection.Ltr), content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block replays this provider with the same content and flags.
            endRestartGroup.block = new SlotContentLambda(content, i, 3);
        }
    }

    /**
     * Pill-shaped counterpart of StatusChip with the same fill and content colors from
     * getStatusColors, but a 999-unit corner radius, no width fill and no caller modifier; the
     * text is drawn through a remembered lambda capturing text.
     */
    public static final void StatusLabel(String text,
            Severity severity,
            Composer composer,
            int i) {
        composer.startRestartGroup(1_512_789_450);
        // text's bits are always taken from the composer and 384 marks the third slot static; mask
        // 147 then checks the force bit and the "same" bits of the first three slots.
        int i1 = (composer.changed(text) ? 4 : 2) | i | 384;
        if (composer.shouldExecute(i1 & 1, (i1 & 147) != 146)) {
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            Pair pair = getStatusColors(severity, composer);
            long j1 = ((Color) pair.getFirst()).value;
            long j2 = ((Color) pair.getSecond()).value;
            // Border color per severity.
            long j;
            switch (severity.ordinal()) {
                case 0:
                    j = t.neutral;
                    break;
                case 1:
                    j = t.info;
                    break;
                case 2:
                    j = t.success;
                    break;
                case 3:
                    j = t.warning;
                    break;
                case 4:
                    // For ordinal 4 the border is the content color j2 at 28% alpha.
                    j = Color.withAlpha(0.28f, j2);
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            // Default mask 49 includes bit 0, so the null modifier is replaced by Surface's
            // default, along with the two zero floats.
            Surface.surface(
                    null,
                    CornerShapes.rounded(999.0f),
                    j1,
                    j2,
                    0.0f,
                    0.0f,
                    OrderUtils.borderStroke(1.0f, j),
                    ComposableLambdas.rememberComposableLambda(983259685, new EntryRemover(text, 3), composer),
                    composer,
                    12582912, 49);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatusLabelBlock(text, severity, i, 17);
        }
    }

    /**
     * Builds a top bar row: an optional back ToolbarButton, a weighted column with the title and
     * an optional subtitle, then a trailing row holding actionsContent. In i2, bit 8 means
     * subtitle was omitted (becoming null) and bit 16 that actionsContent was omitted (becoming
     * Alignment2.emptyActions).
     */
    public static final void TopBar(String title,
            Supplier2 onBackClick,
            String testTag,
            String subtitle,
            ContentFunction actionsContent,
            Composer composer,
            int i,
            int i2) {
        int i3;
        composer.startRestartGroup(-892_708_763);
        // title and onBackClick are always compared here; testTag gets no bits of its own.
        i3 = (composer.changed(title) ? 4 : 2) | i | (composer.changedInstance(onBackClick) ? 32 : 16);
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else {
            i3 |= composer.changed(subtitle) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(actionsContent) ? 16384 : 8192;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            if ((i2 & 8) != 0) {
                subtitle = null;
            }
            if ((i2 & 16) != 0) {
                actionsContent = Alignment2.emptyActions;
            }
            ThemeColors t = (ThemeColors) composer.consume(AppTheme2.shapes);
            EmptyModifier w = Modifier.Companion;
            Modifier m = PaddingKt.padding(SizeKt.fillMaxWidth(w, 1.0f), 8.0f, 3.0f);
            Modifier a2 = SizeKt.heightIn(m, 48.0f, 0.0f, 2);

            VerticalAlignment vertical = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                    new SpacedArrangement(8.0f, new IndexedLambda(1, (byte) 0)), vertical, composer, 54);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUi.materializeModifier(composer, a2);
            NodeFactory factory = ComposeNodesHolder.constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodesHolder.setMeasurePolicy;
            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodesHolder.setCompositionLocalMap;
            ComposeHelper.set(currentCompositionLocalMap, composer, setCompositionLocalMap);
            NodeSetter setCompositeKey = ComposeNodesHolder.setCompositeKeyHash;
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKey);
            }
            NodeSetter setModifier = ComposeNodesHolder.setModifier;
            ComposeHelper.set(materialized, composer, setModifier);

            // The back button appears only when onBackClick is non-null; it is labelled with
            // R.string.action_back and tagged "nav.back".
            if (onBackClick != null) {
                composer.startReplaceGroup(-2144355730);
                Icon3 icons = AppIcons.defaults;
                // Flag trace: i3 << 3 & 896 moves onBackClick's bits from 4-6 to 7-9,
                // ToolbarButton's onClick slot, and 3072 marks its modifier static. Default mask
                // 112 includes bit 16, so ToolbarButton discards the false passed for enabled and
                // uses true.
                ToolbarButton(
                        (ImageVector) AppIcons.backIcon.getValue(),
                        StringResources_androidKt.stringResource(R.string.action_back, composer),
                        onBackClick,
                        TestTagKt.testTag(w, "nav.back"),
                        false,
                        composer,
                        i3 << 3 & 896 | 3072,
                        112);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2144091455);
                composer.end(false);
            }

            WeightModifierFactory rowScope = WeightModifierFactory.INSTANCE;
            // The column's start padding is 2 when a back button precedes it and 4 otherwise; mask
            // 14 leaves top, end and bottom at their defaults.
            Modifier m2 = PaddingKt.padding(
                    rowScope.weight(1.0f, true),
                    onBackClick == null ? 4.0f : 2.0f,
                    0.0f, 0.0f, 0.0f, 14);

            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    new SpacedArrangement(1.0f, new IndexedLambda(1, (byte) 0)), Alignments.start, composer, 6);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUi.materializeModifier(composer, m2);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(columnPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap2, composer, setCompositionLocalMap);
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKey);
            }
            ComposeHelper.set(materialized2, composer, setModifier);

            CompositionLocalKey typographyLocal = StateFlowSelectorsKt.stateKey;
            TextStyle titleStyle = ((AppTheme) composer.consume(typographyLocal)).titleStyle;
            long onSurface = t.onSurface;
            Modifier tagged = TestTagKt.testTag(w, testTag);
            // This semantics block depends on no parameter, so it is created only when the slot is
            // still EMPTY and reused afterwards.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ValueHolder.EMPTY) {
                rememberedValue = new SpacerBlock(12);
                composer.updateRememberedValue(rememberedValue);
            }
            TextComponent.text(title, SemanticsModifierKt.semantics(tagged, false, (Transform) rememberedValue),
                    onSurface, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, i3 & 14,
                    3120, 55288);

            // The subtitle is drawn in caption style and placeholder color; i3 >> 9 & 14 moves
            // subtitle's bits from 10-12 down to 1-3 for the text's first slot.
            if (subtitle != null) {
                composer.startReplaceGroup(-1069683498);
                TextStyle captionStyle = ((AppTheme) composer.consume(typographyLocal)).captionStyle;
                TextComponent.text(subtitle, null, t.placeholder, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        captionStyle, composer, i3 >> 9 & 14, 3120, 55290);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1069422633);
                composer.end(false);
            }
            composer.end(true);

            SpacedArrangement spacing = new SpacedArrangement(4.0f, new IndexedLambda(1, (byte) 0));
            // Flag trace: actionsContent's bits sit at 13-15. >> 3 & 7168 puts them at 10-12, and
            // at the call >> 6 & 112 brings them to 4-6, while 6 marks the scope slot static.
            int i6 = i3 >> 3 & 7168 | 432;
            RowMeasurePolicy actionsPolicy = RowMeasurePolicies.rowMeasurePolicy(spacing, vertical, composer, 54);
            int currentCompositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
            SlotTableCursor currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposeUi.materializeModifier(composer, w);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(actionsPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(currentCompositionLocalMap3, composer, setCompositionLocalMap);
            if (composer.inserting
                    || !RuntimeHelpers.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                ComposerUtil.updateCompositeKey(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKey);
            }
            ComposeHelper.set(materialized3, composer, setModifier);

            actionsContent.invoke(rowScope, composer, i6 >> 6 & 112 | 6);
            // Two closes in sequence: first the actions row, then the outer bar row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatusChipBlock(title, onBackClick, testTag, subtitle, actionsContent, i, i2);
        }
    }

    /**
     * Shows title in the label style with the header font weight and the ColorTokens text color.
     * It is padded 12 above and 4 below (mask 5 keeps start and end at their defaults) and carries
     * a semantics block remembered once.
     */
    public static final void SectionHeader(String title, Modifier modifier, Composer composer, int i) {
        int i2;
        Modifier modifier2;
        composer.startRestartGroup(2_130_559_588);
        // 48 marks the modifier slot static; mask 19 then checks the force bit plus the "same"
        // bits of title and modifier.
        i2 = i | (composer.changed(title) ? 4 : 2) | 48;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // Mask 16777211 clears only bit 2, so only the third field, the font weight, replaces
            // the label style's value.
            TextStyle textStyle = TextStyle.copy$default(
                    ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).labelStyle,
                    0L, 0L, FontWeights.headerWeight, null, 0L, 0L, null, null, 16777211);
            long j = ((ColorTokens) composer.consume(ColorTokenLocal.local)).textColor;
            EmptyModifier w = Modifier.Companion;
            Modifier a1 = PaddingKt.padding(w, 0.0f, 12.0f, 0.0f, 4.0f, 5);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ValueHolder.EMPTY) {
                rememberedValue = new SpacerBlock(11);
                composer.updateRememberedValue(rememberedValue);
            }
            TextComponent.text(
                    title,
                    SemanticsModifierKt.semantics(a1, false, (Transform) rememberedValue),
                    j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle,
                    composer,
                    i2 & 14,
                    0,
                    65528);
            modifier2 = w;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconBlock(title, modifier2, i, 0);
        }
    }

    /**
     * Turns a ResourceString into text: the plain string when argument is null, otherwise the
     * resource formatted with argument as its only format value. For example, a "%d items"
     * resource with argument 3 yields "3 items".
     */
    public static final String resolveString(ResourceString resource, Composer composer) {
        int i = resource.resourceId;
        Integer num = resource.argument;
        if (num == null) {
            // The plain path runs through groupedStringResource under its own group key, while the
            // formatted path opens a separately keyed replace group, so switching paths does not
            // misalign the slot table.
            return ComposerUtil.groupedStringResource(composer, -1694741607, i, composer, false);
        }
        composer.startReplaceGroup(-1694740636);
        String s = StringResources_androidKt.formattedStringResource(i, new Object[] { num }, composer);
        composer.end(false);
        return s;
    }

    /**
     * Collects sixteen colors into a Matrix4 by position: theme primary, onPrimary twice, token
     * 11, surface variant, bright surface twice and token 39. Then come eight derived colors: a
     * fixed alpha is put on a token and the result is scaled by the ColorTokens alpha. Reordering
     * arguments changes what every consumer of the matrix reads.
     */
    public static final Matrix4 textFieldColors(Composer composer) {
        ThemeColors theme = (ThemeColors) composer.consume(AppTheme2.shapes);
        long primary = theme.primary;
        long onPrimary = theme.onPrimary;
        long surfaceVariant = theme.surfaceVariant;
        long surfaceBright = theme.surfaceBright;
        long token11 = ColorTokenLocal.tokenColor(11, composer);
        long token39 = ColorTokenLocal.tokenColor(39, composer);
        // Token 35 is made fully opaque first, so its own alpha is discarded and only the local
        // alpha applied next affects it.
        long opaque35 = Color.withAlpha(1.0f, ColorTokenLocal.tokenColor(35, composer));
        CompositionLocalKey local = ColorTokenLocal.local;
        long v = ColorUtils.applyAlpha(opaque35, ((ColorTokens) composer.consume(local)).alpha);
        long v1 = ColorUtils.applyAlpha(
                Color.withAlpha(0.12f, ColorTokenLocal.tokenColor(18, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        long transparent = Color.Transparent;
        long v2 = ColorUtils.applyAlpha(
                Color.withAlpha(0.38f, ColorTokenLocal.tokenColor(18, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        long v3 = ColorUtils.applyAlpha(
                Color.withAlpha(0.38f, ColorTokenLocal.tokenColor(18, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        long v4 = ColorUtils.applyAlpha(
                Color.withAlpha(0.12f, ColorTokenLocal.tokenColor(39, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        long v5 = ColorUtils.applyAlpha(
                Color.withAlpha(0.12f, ColorTokenLocal.tokenColor(18, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        long v6 = ColorUtils.applyAlpha(
                Color.withAlpha(0.38f, ColorTokenLocal.tokenColor(39, composer)),
                ((ColorTokens) composer.consume(local)).alpha);
        return new Matrix4(primary, onPrimary, onPrimary, token11, surfaceVariant, surfaceBright, surfaceBright,
                token39, v, v1, transparent, v2, v3, v4, v5, v6);
    }

    /** A notice with the given severity; drawn as a status chip. */
    public static final void notice(String text, Severity severity, Modifier modifier, String testTag, ContentFunction content,
            Composer composer, int i, int i2) {
        StatusChip(text, severity, modifier, testTag, content, composer, i, i2);
    }

    /** A banner with the given severity; drawn as a status chip. */
    public static final void banner(String text, Severity severity, Modifier modifier, String testTag, ContentFunction content,
            Composer composer, int i, int i2) {
        StatusChip(text, severity, modifier, testTag, content, composer, i, i2);
    }

    /** A card holding content, drawn as a surface container. */
    public static final void surfaceCard(Modifier modifier, ComposableBlock content, Composer composer, int i, int i2) {
        SurfaceContainer(modifier, content, composer, i, i2);
    }

    public static final void surfaceCard(ComposableBlock content, Composer composer, int i) {
        SurfaceContainer(null, content, composer, i << 3, 1);
    }

    public static final void sectionCard(Modifier modifier, ComposableBlock content, Composer composer, int i, int i2) {
        SurfaceContainer(modifier, content, composer, i, i2);
    }

    /** A screen's top bar: title, back button when onBack is given, and the actions content. */
    public static final void screenScaffold(String title, Supplier2 onBack, String testTag, Transform onTitleClick,
            ContentFunction actions, Composer composer, int i, int i2) {
        TopBar(title, onBack, testTag, null, actions, composer, i, i2 | 8);
    }

    /** A search field whose value, hint and tag go to an entry row. */
    public static final void SearchField(String value, String hint, String testTag, Modifier modifier, Transform onValueChange,
            Composer composer, int i) {
        EntryRow(value, hint, testTag, modifier, onValueChange, composer, i);
    }

    public static final void LoadingIndicator(Modifier modifier, Composer composer, int i, int i2) {
        ProgressBar(modifier, composer, i, i2);
    }

    /** A toolbar icon button under the name some screens use. */
    public static final void iconButton(ImageVector icon, String contentDescription, Supplier2 onClick, Modifier modifier,
            boolean enabled, Composer composer, int i, int i2) {
        ToolbarButton(icon, contentDescription, onClick, modifier, enabled, composer, i, i2);
    }

    /** The full-width modifier bottom sheets start from. */
    public static final Modifier sheetModifier = androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1.0f);

    // The text of an elapsed time: a relative time ("5 minutes ago", see relativeTime).
    public static final String formatText(UiText text, Composer composer) {
        return relativeTime(text.elapsedMillis, composer);
    }

    /** An age in milliseconds as a relative time ("5 minutes ago"), to the minute. */
    public static String relativeTime(long ageMillis, Composer composer) {
        long now = System.currentTimeMillis();
        return android.text.format.DateUtils.getRelativeTimeSpanString(now - ageMillis, now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The current time of the given clock (the desktop view model's now), read as the screen composes. */
    public static long now(db1 clock, Composer composer) {
        return ((Number) clock.a()).longValue();
    }

    public static final String formatElapsed(UiText text, Composer composer) {
        return formatText(text, composer);
    }

    public static final String pluralString(int resourceId, int quantity, Composer composer) {
        return getLocalizedQuantityString(resourceId, quantity, composer);
    }

    /** The colours of the app's switches: the theme's. */
    public static final ThemeColors switchColors(Composer composer) {
        return (ThemeColors) composer.consume(AppTheme2.shapes);
    }

    /**
     * Reads the theme and returns the chip style built from onPrimary and primary, in that
     * argument order.
     */
    public static final ChipStyle buttonColors(Composer composer) {
        ThemeColors theme = (ThemeColors) composer.consume(AppTheme2.shapes);
        DrawPadding drawPadding = ChipDefaults.largePadding;
        return ChipDefaults.currentStyle(theme.onPrimary, theme.primary, composer, 12);
    }

    // Uses the app's text language for plurals when it differs from the configuration locale.
    public static final String getLocalizedQuantityString(int resourceId, int quantity, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources);

        // The non-short-circuit | makes all three changed calls run every time; each records its
        // value in a slot, and skipping one would shift the slots read after it.
        boolean localeChanged = composer.changed(context) | composer.changed(configuration) | composer.changed(resources);
        Object currentResources = composer.rememberedValue();
        // Example: configuration language "de" with text_language "en" differ, so a copied
        // configuration with the text locale yields new Resources. "en-US" against "en-GB"
        // compares "en" with "en" and keeps the original Resources.
        if (localeChanged || currentResources == ValueHolder.EMPTY) {
            Locale textLocale = Locale.forLanguageTag(
                    resources.getString(R.string.text_language));
            if (!RuntimeHelpers.areEqual(
                    configuration.getLocales().get(0).getLanguage(),
                    textLocale.getLanguage())) {
                // The configuration is copied before setLocale so the composition's shared
                // Configuration is left unchanged.
                Configuration textConfiguration = new Configuration(configuration);
                textConfiguration.setLocale(textLocale);
                resources = context.createConfigurationContext(textConfiguration).getResources();
            }
            // The chosen Resources stay remembered until context, configuration or resources
            // change, so the locale work is not repeated on every recomposition.
            composer.updateRememberedValue(resources);
            currentResources = resources;
        }
        // quantity both selects the plural form and fills the format; for example, quantity 1 with
        // a "%d file" form gives "1 file".
        String quantityString = ((Resources) currentResources).getQuantityString(
                resourceId, quantity, Integer.valueOf(quantity));
        return quantityString;
    }

    /**
     * Uses flow's current value as the initial state, then collects updates through a
     * ValueProducer remembered per flow. The collected value is unboxed as a Number into the long
     * color form used throughout this class.
     */
    public static final long collectAsColor(Supplier2 flow, Composer composer) {
        Object initial = flow.get();
        boolean changed = composer.changed(flow);
        Object rememberedValue = composer.rememberedValue();
        // A different flow instance replaces the collector; the same instance keeps the existing
        // one.
        if (changed || rememberedValue == ValueHolder.EMPTY) {
            rememberedValue = new ValueProducer(flow, null, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        return ((Number) SnapshotProvider.collectAsState(initial, composer, (Function2) rememberedValue).getValue()).longValue();
    }

    /**
     * Maps severity to a Pair of (fill, content) Colors. Ordinals 1-3 use ThemeColors container
     * and content pairs, 0 combines ThemeColors' neutral container with ColorTokens' neutral
     * content, and 4 takes both from ColorTokens' error colors. StatusChip and StatusLabel read
     * the pair's first and second values directly.
     */
    public static final Pair getStatusColors(Severity severity,
            Composer composer) {
        ColorTokens colorTokens = (ColorTokens) composer.consume(ColorTokenLocal.local);
        ThemeColors accentColors = (ThemeColors) composer.consume(AppTheme2.shapes);
        switch (severity.ordinal()) {
            case 0:
                return new Pair(
                        new Color(accentColors.neutralContainer),
                        new Color(colorTokens.neutralContent));
            case 1:
                return new Pair(
                        new Color(accentColors.infoContainer),
                        new Color(accentColors.infoContent));
            case 2:
                return new Pair(
                        new Color(accentColors.successContainer),
                        new Color(accentColors.successContent));
            case 3:
                return new Pair(
                        new Color(accentColors.warningContainer),
                        new Color(accentColors.warningContent));
            case 4:
                return new Pair(
                        new Color(colorTokens.errorContainer),
                        new Color(colorTokens.errorContent));
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
    }
}
