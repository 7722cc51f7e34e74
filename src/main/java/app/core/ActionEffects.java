/*
 * The effects around ActionTask's copy kind: the haptic confirm before the copy, and the notice
 * after it (the message the notice state shows).
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

final class ActionEffects {
    private ActionEffects() {
    }

    static void prepare(AttachmentList feedback) {
        Assertions.dismiss(feedback);
    }

    static void report(MutableState notice, CoroutineScope scope, String message) {
        notice.setValue(message);
    }
}
