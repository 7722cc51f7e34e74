/*
 * Stand-in for Compose material's internal anchored-draggable helpers under their shrunk name:
 * a(state, target, velocity) animates a state to target's anchor from velocity.
 */
package androidx.compose.material3.internal;

import app.core.Session;
import kotlin.coroutines.Continuation;

public final class a {
    private a() {
    }

    public static Object a(Session state, Object target, float velocity, Continuation continuation) {
        return state.animateTo(target, velocity, continuation);
    }
}
