/*
 * Two small pieces under one name. Kind 0 is the body of a chat list card: the chat's resolved
 * title (first) on one line, cut with an ellipsis, inside the card's padding. Kind 2 is the
 * composed modifier that foundation's indication gives an Indication making no node of its own
 * (first, with the interactions in second): the instance it remembers draws over the content.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChatTitleContent implements Function2, Function3 {
    private final int kind;
    private final Object first;
    private final Object second;

    public ChatTitleContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            z72 padded = androidx.compose.foundation.layout.c.j(Modifier.EMPTY, 16.0F, 14.0F);
            // Only the text, modifier, overflow (2, ellipsis) and line count are given; the defaults
            // mask marks every other argument as left out.
            TextBlocks.plain((String) first, padded, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 120828);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        // A card runs its body in its own scope, which kind 0 does not read.
        if (kind == 0) {
            return invoke(composer, changed);
        }
        if (!(first instanceof IndicationProvider)) {
            return modifier;
        }
        IndicationHandle instance = ((IndicationProvider) first).rememberInstance((EventFlowHolder) second, (Composer) composer);
        return androidx.compose.ui.draw.a.c((z72) modifier, (Transform) scope -> {
            instance.drawIndication((DrawScope) scope);
            return UnitValue.INSTANCE;
        });
    }
}
