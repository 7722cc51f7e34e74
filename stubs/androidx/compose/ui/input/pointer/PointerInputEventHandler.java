/*
 * Stand-in for Compose UI's PointerInputEventHandler: the suspending block a pointerInput modifier
 * runs in its pointer input scope.
 */
package androidx.compose.ui.input.pointer;

import app.core.NamedTypeMarker;
import kotlin.coroutines.Continuation;

public interface PointerInputEventHandler {
    Object invoke(NamedTypeMarker scope, Continuation continuation);
}
