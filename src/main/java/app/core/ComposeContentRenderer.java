/*
 * Composable body that emits one layout node. It remembers a state action for scope, wraps
 * aModifier with it, and emits the node with a centered measure policy, the composition context, a
 * key hash and the modifier. It then composes the composition block and gives the content builder
 * a second remembered action before closing the node. When the changed flags allow skipping, it
 * jumps to the group end instead.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeContentRenderer implements Function2<Object, Object, Object> {
    public final ContentBuilder content;

    public final ComposableBlock composition;

    public final Modifier2 aModifier;

    public final StateCell state;

    public ComposeContentRenderer(
            Modifier2 modifier,
            StateCell mutableState,
            ComposableBlock composition,
            ContentBuilder content
    ) {
        super();
        this.aModifier = modifier;
        this.state = mutableState;
        this.composition = composition;
        this.content = content;
    }

    @Override public final Object invoke(Object composer, Object changed) {
        Object content;
        Object action;

        ComposeContext compositionLocalMap;
        LayoutPolicy intrinsicsPolicy;
        Modifier2 composeUiNode;
        UiComposer stateObject;
        StateCell scope;
        int id;

        stateObject = (UiComposer) composer;
        id = ((Number) changed).intValue();
        // Bit 0 of changed and whether its low two bits equal 2 decide the skip. For example,
        // changed = 2 passes (0, false) and changed = 3 passes (1, true).
        if(stateObject.shouldExecute(id & 1, (id & 3) != 2)) {
            content = stateObject.rememberedValue();
            scope = this.state;
            // The DEFAULT_ON sentinel marks an empty remembered slot, so the action is built on
            // the first pass and reused afterwards.
            if(content == ValueHolder.DEFAULT_ON) {
                content = new SetStateAction(scope, 11);
                stateObject.updateRememberedValue(content);
            }

            Modifier2 modifier =
                    androidx.compose.ui.layout.a
                            .d(
                                    this.aModifier,
                                    (UnaryCallback) content
                            );
            intrinsicsPolicy =
                    ComposeSupport
                            .getStyleFor(
                                    Alignments.CENTER,
                                    true
                            );
            // id is reused here for the key hash, which XORs the high and low 32 bits of
            // compositionKey: a compositionKey of 0x100000002 gives 3.
            id = Long.hashCode(stateObject.compositionKey);
            compositionLocalMap = stateObject.compositionContext();
            composeUiNode =
                    ComposeUi
                            .applyModifier(
                                    stateObject,
                                    modifier
                            );
            ComposeNodeFactory factory = ComposeNodeDefaults.CONSTRUCTOR;
            // The setters below apply only between startNode and end(true). A node comes from the
            // factory when inserting; otherwise the existing node is reused.
            stateObject.startNode();
            if(stateObject.inserting)
                stateObject.createNode(factory);
            else
                stateObject.useNode();

            ComposeHelper.set(
                    intrinsicsPolicy,
                    stateObject,
                    ComposeNodeDefaults.SET_MEASURE_POLICY
            );
            ComposeHelper.set(
                    compositionLocalMap,
                    stateObject,
                    ComposeNodeDefaults.SET_COMPOSITION_CONTEXT
            );

            NodeSetter setter = ComposeNodeDefaults.SET_HASH_UPDATER;
            // The hash setter runs only for a fresh node or when the remembered value differs from
            // id, so an unchanged key writes nothing.
            if(stateObject.inserting ||
                    !Equality.equal(
                            stateObject.rememberedValue(),
                            id
                    )
            ) {
                ComposerUtil.updateCompositionKey(
                        id,
                        stateObject,
                        id,
                        setter
                );
            }
            ComposeHelper.set(
                    composeUiNode,
                    stateObject,
                    ComposeNodeDefaults.SET_MODIFIER
            );
            this.composition.compose(stateObject, Integer.valueOf(0));
            action = stateObject.rememberedValue();
            if(action == ValueHolder.DEFAULT_ON) {
                action = new ComposeBlockAction(scope, 27);
                stateObject.updateRememberedValue(action);
            }

            this.content.build(
                    (Supplier2) action,
                    stateObject,
                    6
            );
            stateObject.end(true);
        } else {
            stateObject.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
