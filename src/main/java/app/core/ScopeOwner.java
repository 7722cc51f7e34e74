/*
 * Interface extending Function; its one member is the owner's coroutine scope.
 */
package app.core;

import kotlin.Function;
import kotlinx.coroutines.CoroutineScope;

public interface ScopeOwner extends Function {
    // DispatchLambda 27 launches the context menu's delay in it.
    CoroutineScope getScope();
}
