/*
 * Composable body for a full-width panel that shows a progress bar until loading finishes, with an
 * embedded view below it and a button under that. Mode 0 wraps everything in a full-width surface
 * whose content is a second instance in mode 1, and any other mode builds the column itself. The
 * loaded flag read here and the two other MutableStateHolders are also handed to the RelayTask,
 * StateCallback, LaunchAction and label lambda created in the body, so all of them share the same
 * state objects.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlinx.coroutines.CoroutineScope;

public final class ComposerViewFactory implements Function2 {
    public final int mode;
    public final String text;
    public final CoroutineScope owner;
    public final CacheKeeper cache;
    public final MutableState loadedState;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public ComposerViewFactory(String str, CoroutineScope viewModelOwner, CacheKeeper cacheKeeper, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.text = str;
        this.owner = viewModelOwner;
        this.cache = cacheKeeper;
        this.loadedState = mutableState;
        this.primaryState = mutableState2;
        this.secondaryState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // obj2 carries the change flags. The body runs unless the low two bits equal 2;
                // otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance is built with mode 1, which falls to the default branch,
                    // so the surface content is the column built there.
                    Surfaces.surface(androidx.compose.foundation.layout.d.c(modifier, 1.0f), null, 0L, 0L, 0.0f, 0.0f, null, Assertions2.composableLambda(45646450, new ComposerViewFactory(this.text, this.owner, this.cache, this.loadedState, this.primaryState, this.secondaryState, 1), composer), composer, 12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier2 modifier2 = ComposeUi.composed(androidx.compose.foundation.layout.d.c(modifier, 1.0f), new ModifierBlock(7));
                    ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.measurePolicy(Alignment2.top, Alignment.Start, composer2, 0);
                    // The compound key hash is captured before the node starts so it can be
                    // written to the node below.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeContext localMap = composer2.currentLocalMap();
                    Modifier2 materialized = ComposeUi.materialize(composer2, modifier2);
                    ComposeNodesHolder.companion.getClass();
                    ComposeApplier applier = ComposeNodeDefaults.nodeFactory;
                    // A new layout node is created when inserting for the first time, and on
                    // recomposition the existing node is reused. Its measure policy, locals, key
                    // hash and modifier are then refreshed in that order.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(applier);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelper.update(columnPolicy, composer2, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.update(localMap, composer2, ComposeNodeDefaults.setLocalMap);
                    NodeSetter setter = ComposeNodeDefaults.setCompositeKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a redundant update.
                    if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposerUtil.applyKeyHash(hashCode, composer2, hashCode, setter);
                    }
                    ComposeHelper.update(materialized, composer2, ComposeNodeDefaults.setModifier);
                    State loaded = this.loadedState;
                    // Progress bar is shown until the loaded flag is set.
                    if (!((Boolean) loaded.getValue()).booleanValue()) {
                        // The two branches use distinct group keys, so switching between bar and
                        // no bar replaces the group instead of mismatching its slots.
                        composer2.startReplaceGroup(250436088);
                        ProgressBars.linear(0.0f, 0, 6, 30, 0L, 0L, composer2, androidx.compose.foundation.layout.d.e(modifier, 1.0f));
                    } else {
                        composer2.startReplaceGroup(-826369734);
                    }
                    composer2.endGroup(false);
                    Modifier2 modifier4 = androidx.compose.foundation.layout.d.e(new LayoutWeightElement(1.0f, true), 1.0f);
                    String str = this.text;
                    boolean f = composer2.changed(str) | composer2.changedInstance(this.owner) | composer2.changedInstance(this.cache);
                    Object remembered = composer2.rememberedValue();
                    EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
                    // The view factory is rebuilt only when text, owner or cache change, or on
                    // first composition when nothing is remembered yet; otherwise the same
                    // RelayTask is reused.
                    if (f || remembered == emptyMarker) {
                        remembered = new RelayTask(str, this.owner, this.cache, loaded, this.primaryState, this.secondaryState, 2);
                        composer2.updateRememberedValue(remembered);
                    }
                    Transform transform2 = (Transform) remembered;
                    Object remembered2 = composer2.rememberedValue();
                    // This callback depends only on secondaryState, so it is created once and
                    // never replaced.
                    if (remembered2 == emptyMarker) {
                        remembered2 = new StateCallback(this.secondaryState, 14);
                        composer2.updateRememberedValue(remembered2);
                    }
                    androidx.compose.ui.viewinterop.a.a(transform2, modifier4, (Transform) remembered2, null, composer2, 3072);
                    boolean f2 = composer2.changedInstance(this.cache) | composer2.changed(str);
                    Object remembered3 = composer2.rememberedValue();
                    // The button action is keyed on cache and text only, so a change to
                    // primaryState alone keeps the remembered LaunchAction.
                    if (f2 || remembered3 == emptyMarker) {
                        remembered3 = new LaunchAction(this.cache, str, this.primaryState, 1);
                        composer2.updateRememberedValue(remembered3);
                    }
                    Supplier2 supplier2 = (Supplier2) remembered3;
                    Modifier2 buttonModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0f);
                    DrawPadding drawPadding = ChipDefaults.largePadding;
                    ColorUtils.drawButton(supplier2, buttonModifier, false, null, ChipDefaults.currentStyle(((ThemeColors) composer2.consume(ThemeLocals.colors)).accent, 0L, composer2, 14), null, null, null, Assertions2.composableLambda(-1735278632, new UiActionLambda(this.primaryState, 0), composer2), composer2, 805306416, 492);
                    // Closes the node opened by startReusableNode.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
