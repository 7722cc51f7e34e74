/*
 * When run, launches a DrawerLoop on the drawer state in the scope unless skipLaunch is set, and
 * returns Unit.INSTANCE either way.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchWhenEnabled implements Supplier2 {
    public final int kind;
    public final DrawerState handler;
    public final boolean skipLaunch;
    public final CoroutineScope scope;

    public LaunchWhenEnabled(boolean z, CoroutineScope viewModelOwner, DrawerState drawerState, int i) {
        this.kind = i;
        this.skipLaunch = z;
        this.scope = viewModelOwner;
        this.handler = drawerState;
    }

    @Override // app.core.Supplier2
    public final Object invoke() {
        // kind changes only the last DrawerLoop argument: 1 for kind 0, 2 for any other kind.
        // launch always gets null for its two middle arguments and 3 as the final one.
        switch (this.kind) {
            case 0:
                boolean z = this.skipLaunch;
                CoroutineScope viewModelOwner = this.scope;
                if (!z) {
                    DrawerState drawerState = this.handler;
                    Coroutines.launch(viewModelOwner, null, null, new DrawerLoop(drawerState, null, 1), 3);
                    break;
                }
                break;
            default:
                boolean z2 = this.skipLaunch;
                CoroutineScope viewModelOwner2 = this.scope;
                if (!z2) {
                    DrawerState drawerState2 = this.handler;
                    Coroutines.launch(viewModelOwner2, null, null, new DrawerLoop(drawerState2, null, 2), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
