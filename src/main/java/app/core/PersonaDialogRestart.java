/*
 * Runs AppHelpers.renderEffectHost (the new persona dialog) again with the same arguments when its
 * restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class PersonaDialogRestart implements Function2 {
    private final db1 onDismiss;
    private final PersonaRepository repository;
    private final int changed;

    public PersonaDialogRestart(db1 onDismiss, PersonaRepository repository, int changed, int variant) {
        this.onDismiss = onDismiss;
        this.repository = repository;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.renderEffectHost(onDismiss, repository, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
