/*
 * The column content of AppHelpers2.ApprovalCard's card: ScreenRenderer's approval kind (1), with the
 * card's three flags, the decision handler and the focus requester in the order the card passes
 * them.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class h80 implements Function3 {
    private final ScreenRenderer content;

    public h80(ApprovalCardModel model, ja2 expanded, ja2 confirming, ja2 submitting, ob1 onDecision, p91 focusRequester) {
        this.content = new ScreenRenderer(model, (MutableState) expanded, (MutableState) confirming,
                (MutableState) submitting, (CompletionHandler) onDecision, focusRequester);
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        return content.invoke(columnScope, composer, changed);
    }
}
