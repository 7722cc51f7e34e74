/*
 * Composable body for a diff summary, where mode chooses what is drawn. Mode 1 draws a tagged,
 * outlined, rounded surface whose content is a new instance of this class in mode 0. Mode 0 draws
 * a padded column: a header row with the monospace title on the left and the added and removed
 * counts on the right, then a spacer, then a container that renders the lines through
 * DiffLinesContent. Mode 2, set by the first constructor, only forwards its fields to
 * ColorUtils.renderItem.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

public final class DiffRowContent implements Function2 {
    /**
     * 0 draws the summary, 1 draws the framed surface around it, and any other value (the first
     * constructor's 2) delegates to renderItem.
     */
    public final int mode;
    /**
     * Holds ThemeColors in modes 0 and 1; in mode 2 it holds an item passed straight to
     * renderItem.
     */
    public final Object diff;
    public final int added;
    /**
     * Holds the title String in modes 0 and 1 and a ListItemState in mode 2.
     */
    public final Object label;
    /**
     * Holds the diff lines List in modes 0 and 1 and an ItemContent in mode 2.
     */
    public final Object lines;
    /**
     * In modes 0 and 1 this is the removed count shown next to a minus sign. In mode 2 it is OR-ed
     * with 1 and passed through Bits.updateChangedFlags as renderItem's flags.
     */
    public final int removed;

    public DiffRowContent(Object diff, int added, ListItemState label, ItemContent lines, int removed) {
        this.mode = 2;
        this.diff = diff;
        this.added = added;
        this.label = label;
        this.lines = lines;
        this.removed = removed;
    }

    public DiffRowContent(ThemeColors colors, String str, int added, int removed, List diffLines, int mode) {
        this.mode = mode;
        this.diff = colors;
        this.label = str;
        this.added = added;
        this.removed = removed;
        this.lines = diffLines;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int changed = (Integer) flags;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // The body runs only when shouldExecute says it must; otherwise skipToGroupEnd
                // keeps the output already emitted for this group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier2 columnModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F), 0.0f, 8.0f, 1);
                    Column column = BoxMeasurePolicyFactory.columnMeasurePolicy(Alignment2.top, Alignment.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext scopeMap = composer.currentScopeMap();
                    Modifier2 modifier = ComposeUi.materializeModifier(composer, columnModifier);
                    ComposeNodesHolder.Companion.getClass();
                    ComposeApplier nodeFactory = ComposeNodeDefaults.CONSTRUCTOR;
                    // Every layout node follows the same order: open a reusable node, create it
                    // while inserting or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(column, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(scopeMap, composer, ComposeNodeDefaults.SET_RESOLVED_MAP);
                    NodeSetter setKeyHash = ComposeNodeDefaults.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash costs no update on recomposition.
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
                    ComposeHelper.set(modifier, composer, setModifier);
                    Modifier2 rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F), 12.0f, 4.0f);
                    // The header row spaces the title and the counts apart and centres them
                    // vertically.
                    BoxMeasurePolicy measurePolicyBoxCache = ComposeCache.rememberCache(Alignment2.spaceBetween, Alignment.centerVertically, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext rowScopeMap = composer.currentScopeMap();
                    Modifier2 rowMaterialized = ComposeUi.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(measurePolicyBoxCache, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(rowScopeMap, composer, ComposeNodeDefaults.SET_RESOLVED_MAP);
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposerUtil.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeHelper.set(rowMaterialized, composer, setModifier);
                    TextStyle titleStyle = TextStyle.copy(((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).bodyStyle, 0L, 0L, FontWeights.MEDIUM, FontFamilies.MONOSPACE, 0L, 0L, null, null, 16711643);
                    // The title takes the remaining width through a weight of 1, so the counts are
                    // pushed to the row's far end.
                    AppTextFieldKt.BasicField((String) this.label, new LayoutWeightElement(1.0F, true), ((ThemeColors) this.diff).textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55288);
                    // The counts sit in a nested row whose policy also comes from rememberCache,
                    // so it is remembered across recompositions.
                    BoxMeasurePolicy measurePolicyBoxCache2 = ComposeCache.rememberCache(new RoundedCornerShape(6.0f, new CornerSize(1, (byte) 0)), Alignment.centerVertically, composer, 54);
                    int countsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext countsScopeMap = composer.currentScopeMap();
                    Modifier2 countsModifier = ComposeUi.materializeModifier(composer, Modifier.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(measurePolicyBoxCache2, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(countsScopeMap, composer, ComposeNodeDefaults.SET_RESOLVED_MAP);
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), countsKeyHash)) {
                        ComposerUtil.setCompositeKeyHash(countsKeyHash, composer, countsKeyHash, setKeyHash);
                    }
                    ComposeHelper.set(countsModifier, composer, setModifier);
                    // The added count renders as a plus sign and the number in the success color,
                    // for example +3. The removed count is joined to a minus sign through
                    // HashUtils.concat and shown in the error color.
                    AppTextFieldKt.BasicField("+" + this.added, null, ((ThemeColors) this.diff).success, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(AppTheme2.resolveStyle(((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).smallStyle), 0L, 0L, null, FontFamilies.MONOSPACE, 0L, 0L, null, null, 16777183), composer, 0, 0, 65530);
                    AppTextFieldKt.BasicField(HashUtils.concat("-", this.removed), null, ((ThemeColors) this.diff).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(AppTheme2.resolveStyle(((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).smallStyle), 0L, 0L, null, FontFamilies.MONOSPACE, 0L, 0L, null, null, 16777183), composer, 0, 0, 65530);
                    // After an empty group, the two endGroup(true) calls close the counts row and
                    // then the header row, innermost first; the final endGroup(true) closes the
                    // column.
                    composer.startGroup(594657833);
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                    Spacers.spacer(composer, SizeKt.height(Modifier.INSTANCE, 4.0f));
                    // The line height scales with the font but never drops below 28. A scale of
                    // 1.3 gives 36.4; a scale of 0.85 gives 23.8, which is raised to 28.
                    float scaled = 28.0f * ((Density) composer.consume(CompositionLocals.LOCAL_DENSITY)).fontScale();
                    Dp dp = new Dp(scaled);
                    Dp dp2 = new Dp(28.0f);
                    if (dp.compareTo(dp2) < 0) {
                        dp = dp2;
                    }
                    // DiffLinesContent receives the lines, the colors and the clamped height as a
                    // plain float.
                    AppHelpers.renderHost(SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F), null, Assertions2.composableLambda(-1117793013, new DiffLinesContent((List) this.lines, (ThemeColors) this.diff, dp.value), composer), (gf0) composer, 3078);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CornerShape colorsNl3a = CornerShapes.rounded(14.0f);
                    ButtonBorders colorsNl3a2 = OrderUtils.border(1.0f, ((ThemeColors) this.diff).outline);
                    // The content reuses this class in mode 0 with the same colors, title, counts
                    // and lines.
                    Surfaces.surface(TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F), "markdown.diff"), colorsNl3a, ((ThemeColors) this.diff).surface, 0L, 0.0f, 0.0f, colorsNl3a2, Assertions2.composableLambda(228985687, new DiffRowContent((ThemeColors) this.diff, (String) this.label, this.added, this.removed, (List) this.lines, 0), composer), composer, 12582912, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ColorUtils.renderItem(this.diff, this.added, (ListItemState) this.label, (ItemContent) this.lines, (Composer) composerObject, Bits.updateChangedFlags(this.removed | 1));
                return Unit.INSTANCE;
        }
    }
}
