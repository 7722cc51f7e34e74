/*
 * Implements a two-argument composable lambda whose variant picks one of several UI bodies, each
 * drawn with the same captured firstArg, secondArg and content. The first argument is the Composer
 * and the second is an int bit mask. In the inline variants, skipping to the group end happens
 * when the low two bits equal 2 and the composer is skipping. Those variants emit layout nodes
 * directly with a fixed sequence: start the node, create it or reuse it, set the measure policy,
 * context, key hash and modifier, run the child content, then close with endGroup(true). Variants
 * 2, 4 and 5 hand the same values to render helpers elsewhere.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 extends ArityLambda implements Function2 {
    /**
     * Selects the switch branch in invoke. Any value other than 0 to 5 runs the container branch.
     */
    public final int variant;
    /**
     * Holds a different type in each variant and is cast on use, for example ViewConfig in 0,
     * DrawPadding in 1, Modifier2 in 3 and MutableState in the default branch.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final ComposableContent content;

    /**
     * Always builds variant 4. Note the parameter order: the first argument becomes content and
     * the modifier becomes firstArg.
     */
    public ComposableLambda3(ComposableContent composableContent, Modifier2 modifier2, ComposableContent secondContent, int i) {
        super(2);
        this.variant = 4;
        this.content = composableContent;
        this.firstArg = modifier2;
        this.secondArg = secondContent;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int iIntValue;
        // Captures the fields in locals once, so each branch reads the same values throughout.
        final int i = this.variant;
        final Object obj3 = this.firstArg;
        Object obj4 = this.secondArg;
        ComposableContent composableContent = this.content;
        Modifier modifier = Modifier.J;
        final UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            // Renders only if shouldExecute accepts bit 0 of the mask and the check that the low
            // two bits are not 2. Otherwise the group is skipped.
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(1 & iIntValue3, (iIntValue3 & 3) != 2)) {
                    ComposableBlocks.render((ViewConfig) obj3, (SlotContent) obj4, composableContent, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            // Builds a row node. Inside it an optional "leadingIcon" node holds the function from
            // secondArg, followed by a "label" node with 8 units of horizontal padding that holds
            // content.
            case 1:
                Composer composer3 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                SpecKey specKey = Alignment.iconAlignment;
                // Example: a mask of 2 on a skipping composer skips, while 0 or 3 always
                // recomposes.
                if ((iIntValue4 & 3) != 2 || !composer3.getSkipping()) {
                    Modifier2 modifier2H = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.b(modifier, 32.0f, 1), (DrawPadding) obj3);
                    StyleKind styleKind = StyleKind.DEFAULT;
                    final Function2 function2 = (Function2) obj4;
                    // The key hash is read before the node starts, and it is written into the node
                    // only when inserting or when it differs from the remembered value, which
                    // avoids a redundant set.
                    int key = AppHelpers.hashKey(composer3);
                    ComposeContext composeContextL = composer3.currentContext();
                    Modifier2 modifier2F0 = ComposeUi.materialize(composer3, modifier2H);
                    ComposeNodesHolder.INSTANCE.getClass();
                    ComposeApplier composeApplier = ComposeNodeDefaults.factory;
                    composer3.startNode();
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused, so later setters update it in place.
                    if (composer3.inserting) {
                        composer3.createNode(composeApplier);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter nodeSetter = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeHelper.set(styleKind, composer3, nodeSetter);
                    NodeSetter nodeSetter2 = ComposeNodeDefaults.setContext;
                    ComposeHelper.set(composeContextL, composer3, nodeSetter2);
                    NodeSetter nodeSetter3 = ComposeNodeDefaults.setKeyHash;
                    if (composer3.inserting || !Equality.areEqual(composer3.rememberedValue(), key)) {
                        ComposerUtil.applyKeyHash(key, composer3, key, nodeSetter3);
                    }
                    NodeSetter nodeSetter4 = ComposeNodeDefaults.setModifier;
                    ComposeHelper.set(modifier2F0, composer3, nodeSetter4);
                    // The group around the leading icon is always opened and closed, present or
                    // not, so the slot layout stays the same whether or not an icon is shown.
                    composer3.startGroup(-1293169671);
                    if (function2 != null) {
                        Modifier2 modifier2C = androidx.compose.ui.layout.a.c(modifier, "leadingIcon");
                        MeasurePolicy styleFor = ComposeSupport.getStyleFor(specKey, false);
                        int key2 = AppHelpers.hashKey(composer3);
                        ComposeContext composeContextL2 = composer3.currentContext();
                        Modifier2 modifier2F02 = ComposeUi.materialize(composer3, modifier2C);
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(composeApplier);
                        } else {
                            composer3.useNode();
                        }
                        ComposeHelper.set(styleFor, composer3, nodeSetter);
                        ComposeHelper.set(composeContextL2, composer3, nodeSetter2);
                        if (composer3.inserting || !Equality.areEqual(composer3.rememberedValue(), key2)) {
                            ComposerUtil.applyKeyHash(key2, composer3, key2, nodeSetter3);
                        }
                        ComposeHelper.set(modifier2F02, composer3, nodeSetter4);
                        if (function2 != null) {
                            composer3.startGroup(832680499);
                            function2.invoke(composer3, 0);
                            composer3.endGroup(false);
                        } else {
                            composer3.startGroup(833040347);
                            composer3.endGroup(false);
                        }
                        // endGroup(true) closes the leading-icon node, and the endGroup(false)
                        // that follows closes the surrounding optional group.
                        composer3.endGroup(true);
                    }
                    composer3.endGroup(false);
                    Modifier2 modifier2C2 = androidx.compose.ui.layout.a.c(modifier, "label");
                    DrawPadding drawPadding = PaddingDefaults.DEFAULT;
                    Modifier2 modifier2J = androidx.compose.foundation.layout.c.j(modifier2C2, 8.0f, 0.0f);
                    // The label uses a box measure policy built from the start and row alignments.
                    // The 54 is passed to the factory unchanged.
                    BoxMeasurePolicy boxMeasurePolicyA = BoxMeasurePolicyFactory.create(Alignment2.start, Alignment.rowAlignment, composer3, 54);
                    int key3 = AppHelpers.hashKey(composer3);
                    ComposeContext composeContextL3 = composer3.currentContext();
                    Modifier2 modifier2F03 = ComposeUi.materialize(composer3, modifier2J);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeApplier);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelper.set(boxMeasurePolicyA, composer3, nodeSetter);
                    ComposeHelper.set(composeContextL3, composer3, nodeSetter2);
                    if (composer3.inserting || !Equality.areEqual(composer3.rememberedValue(), key3)) {
                        ComposerUtil.applyKeyHash(key3, composer3, key3, nodeSetter3);
                    }
                    ComposeHelper.set(modifier2F03, composer3, nodeSetter4);
                    // The label content runs inside the label node, so it is laid out within that
                    // node's padding and alignment.
                    composableContent.invoke(composer3, 0);
                    composer3.endGroup(true);
                    // An empty group is opened and closed here so this position in the slot layout
                    // is always filled.
                    composer3.startGroup(-1293135324);
                    composer3.endGroup(false);
                    // This final endGroup(true) closes the outer row node opened at the start of
                    // the branch.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                composer = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                // Delegates straight to ComposableBlocks.render, using Bits.changedFlags(1) in
                // place of the incoming mask.
                ComposableBlocks.render((ItemState) obj3, (SlotContent) obj4, composableContent, composer, Bits.changedFlags(1));
                return unitValue;
            // Builds a column node that scrolls with the ScrollPosition in secondArg, with 8 units
            // of vertical padding added to the Modifier2 in firstArg.
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !composer4.getSkipping()) {
                    Alignment2 alignment2 = Alignment2.top;
                    Modifier2 modifier2N = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.c.k((Modifier2) obj3, 0.0f, 8.0f, 1));
                    ScrollPosition scrollPosition = (ScrollPosition) obj4;
                    Modifier2 modifier2Scrollable = TaskRequestUtils.scrollModifier(modifier2N, scrollPosition, true);
                    Column columnA = ColumnPolicyFactory.create(alignment2, Alignment.columnAlignment, composer4, 0);
                    int key4 = AppHelpers.hashKey(composer4);
                    ComposeContext composeContextL4 = composer4.currentContext();
                    Modifier2 modifier2F04 = ComposeUi.materialize(composer4, modifier2Scrollable);
                    ComposeNodesHolder.INSTANCE.getClass();
                    ComposeApplier composeApplier2 = ComposeNodeDefaults.factory;
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(composeApplier2);
                    } else {
                        composer4.useNode();
                    }
                    ComposeHelper.set(columnA, composer4, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.set(composeContextL4, composer4, ComposeNodeDefaults.setContext);
                    NodeSetter nodeSetter5 = ComposeNodeDefaults.setKeyHash;
                    if (composer4.inserting || !Equality.areEqual(composer4.rememberedValue(), key4)) {
                        ComposerUtil.applyKeyHash(key4, composer4, key4, nodeSetter5);
                    }
                    ComposeHelper.set(modifier2F04, composer4, ComposeNodeDefaults.setModifier);
                    // The column content is called with DefaultHolder.INSTANCE as its scope and 6
                    // as its flags, unlike the other branches, which pass 0.
                    composableContent.invoke(DefaultHolder.INSTANCE, composer4, 6);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                composer = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                // Variants 4 and 5 forward all three captured values to their render helpers with
                // Bits.changedFlags(391).
                ContentBlocks.render(composableContent, (Modifier2) obj3, (ComposableContent) obj4, composer, Bits.changedFlags(391));
                return unitValue;
            case 5:
                composer = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                ResultKt.render((Scope2) obj3, (Modifier2) obj4, composableContent, composer, Bits.changedFlags(391));
                return unitValue;
            default:
                Composer composer5 = (Composer) obj;
                // The default branch builds a "Container" node whose drawing runs a DrawBlock over
                // the MutableState value and the padding in secondArg.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Modifier2 modifier2C3 = androidx.compose.ui.layout.a.c(modifier, "Container");
                    // The ValueReference wraps the state's value getter, so the draw block can
                    // read the current value when it draws rather than a copy taken here.
                    ValueReference valueReference = new ValueReference((MutableState) obj3, MutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
                    DrawPadding drawPadding2 = (DrawPadding) obj4;
                    int i3 = DrawDefaults.defaultValue;
                    Modifier2 modifier2C4 = androidx.compose.ui.draw.a.c(modifier2C3, new DrawBlock(13, valueReference, drawPadding2));
                    MeasurePolicy styleFor2 = ComposeSupport.getStyleFor(Alignment.containerAlignment, true);
                    int key5 = AppHelpers.hashKey(composer5);
                    ComposeContext composeContextL5 = composer5.currentContext();
                    Modifier2 modifier2F05 = ComposeUi.materialize(composer5, modifier2C4);
                    ComposeNodesHolder.INSTANCE.getClass();
                    ComposeApplier composeApplier3 = ComposeNodeDefaults.factory;
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(composeApplier3);
                    } else {
                        composer5.useNode();
                    }
                    ComposeHelper.set(styleFor2, composer5, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.set(composeContextL5, composer5, ComposeNodeDefaults.setContext);
                    NodeSetter nodeSetter6 = ComposeNodeDefaults.setKeyHash;
                    if (composer5.inserting || !Equality.areEqual(composer5.rememberedValue(), key5)) {
                        ComposerUtil.applyKeyHash(key5, composer5, key5, nodeSetter6);
                    }
                    ComposeHelper.set(modifier2F05, composer5, ComposeNodeDefaults.setModifier);
                    // The container content runs inside that node with flags 0.
                    composableContent.invoke(composer5, 0);
                    composer5.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
        }
    }

    /**
     * Takes the variant from i2 and leaves i unused for selection, so callers of this form pass
     * the variant last.
     */
    public ComposableLambda3(Object obj, Object obj2, ComposableContent composableContent, int i, int i2) {
        super(2);
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.content = composableContent;
    }

    /**
     * Takes the variant from i and keeps the values in the order given.
     */
    public ComposableLambda3(Object obj, Object obj2, ComposableContent composableContent, int i) {
        super(2);
        this.variant = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.content = composableContent;
    }

    /**
     * Always builds variant 1, the row with an optional leading icon. The padding becomes firstArg
     * and the icon function becomes secondArg.
     */
    public ComposableLambda3(DrawPadding drawPadding, Function2 function2, long j, ComposableContent composableContent, long j2) {
        super(2);
        this.variant = 1;
        this.firstArg = drawPadding;
        this.secondArg = function2;
        this.content = composableContent;
    }
}
