/*
 * Draws sheet content in one of three ways, chosen by the kind each constructor sets. Kind 1 hands
 * a remembered kind 0 instance, with the SheetScope, to JsonFieldReader.provideScope. Kind 0 then
 * provides the ContentStyle as StyleLocals.CURRENT around a ScopedContentLambda built from the
 * Function2 and scope. Kind 2 emits a layout node by hand, wraps its modifier with a callback
 * on a MutableState, and runs the Function2 inside it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final int kind;
    /**
     * arg0 and arg1 change type with kind: arg0 is a SheetScope in kinds 0 and 1 but a
     * MutableState in kind 2, and arg1 is a ContentStyle or a Modifier2.
     */
    public final Object arg1;
    public final Object arg0;
    public final Function2 arg2;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int value;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                value = ((Number) changedArg).intValue();
                // All three kinds use this check; when shouldExecute returns false, skipToGroupEnd
                // keeps the earlier output.
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    Equality.provideLocal(StyleLocals.CURRENT.provides((ContentStyle) this.arg1), Assertions2.rememberLambda(610483127, new ScopedContentLambda(5, this.arg2, (SheetScope) this.arg0), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                value = ((Number) changedArg).intValue();
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    SheetScope peekPlacement = (SheetScope) this.arg0;
                    // Passes the same style, host and scope to the kind 0 constructor, whose
                    // parameter order differs from this one's.
                    SheetContentLambda sheetContent = new SheetContentLambda((ContentStyle) this.arg1, this.arg2, peekPlacement);
                    Function2 content = Assertions2.rememberLambda(-284825865, sheetContent, composer);
                    JsonFieldReader.provideScope(peekPlacement, content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                composer = (Composer) composerArg;
                value = ((Number) changedArg).intValue();
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    Modifier2 mod = (Modifier2) this.arg1;
                    MutableState cameraEnabledState = (MutableState) this.arg0;
                    Object callback = composer.rememberedValue();
                    // The callback has no keys: it is created once while the slot is empty and
                    // then reused, still holding the first MutableState it was given.
                    if (callback == EmptyMarker.DEFAULT_ON) {
                        callback = new StateCallback(cameraEnabledState, 9);
                        composer.updateRememberedValue(callback);
                    }
                    Transform function = (Transform) callback;
                    mod = androidx.compose.ui.layout.a.d(mod, function);
                    // Emits a box node that hosts the content.
                    MeasurePolicy policy = ComposeSupport.measurePolicy(Alignment.CONTENT_ALIGNMENT, true);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext composeContext = composer.currentLocalMap();
                    Modifier2 resolved = ComposeUi.materializeModifier(composer, mod);
                    ComposeNodesHolder.companion.getClass();
                    NodeFactory factory = ComposeNodeDefaults.factory;
                    // The order is fixed: start the reusable node, create it when inserting or
                    // reuse the existing one, set its properties, run the content, then end(true)
                    // to close the node group.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.setProperty(policy, composer, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.setProperty(composeContext, composer, ComposeNodeDefaults.setLocalMap);
                    NodeSetter setNodeSettable = ComposeNodeDefaults.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so an unchanged recomposition skips the update.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                        ComposerUtil.updateKeyHash(hash, composer, hash, setNodeSettable);
                    }
                    ComposeHelper.setProperty(resolved, composer, ComposeNodeDefaults.setModifier);
                    // The content runs inside the open node, so anything it emits becomes the
                    // node's children; it receives 0 as its changed flags.
                    this.arg2.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    public SheetContentLambda(ContentStyle state, Function2 cameraEnabledState, SheetScope content) {
        this.kind = 0;
        this.arg1 = state;
        this.arg2 = cameraEnabledState;
        this.arg0 = content;
    }

    public SheetContentLambda(SheetScope peekPlacement, ContentStyle state, Function2 cameraEnabledState) {
        this.kind = 1;
        this.arg0 = peekPlacement;
        this.arg1 = state;
        this.arg2 = cameraEnabledState;
    }

    public SheetContentLambda(Modifier2 mod, MutableState cameraEnabledState, Function2 content) {
        this.kind = 2;
        this.arg1 = mod;
        this.arg0 = cameraEnabledState;
        this.arg2 = content;
    }
}
