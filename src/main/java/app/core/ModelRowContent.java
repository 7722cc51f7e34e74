/*
 * A catalogue bot's row in the personas' list (MultiStepWorker 1): the entry at the index, by its
 * name.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class ModelRowContent implements Function4 {
    public final int kind;
    public final List models;

    public ModelRowContent(int kind, List models) {
        this.kind = kind;
        this.models = models;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ScreenKit.text((Composer) composer, ((ModelEntry) models.get((Integer) index)).name, ScreenKit.BODY);
        return UnitValue.INSTANCE;
    }
}
