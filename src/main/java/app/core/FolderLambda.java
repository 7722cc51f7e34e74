/*
 * Adapts Icon2.render to a two-argument function. invoke takes the Composer from its first
 * argument, reads and discards the second as a Number, and forwards the stored prefs, label,
 * options and id, with pinId | 1 passed through Bits.flagBits.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class FolderLambda extends ArityLambda implements Function2 {
    public final long id;
    public final String label;
    public final Modifier2 options;
    public final int pinId;
    public final ImageVector viewModel;

    public FolderLambda(ImageVector prefs, String str, Modifier2 modifier2, long j, int i) {
        super(2);
        this.viewModel = prefs;
        this.label = str;
        this.options = modifier2;
        this.id = j;
        this.pinId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Icon2.render(this.viewModel, this.label, this.options, this.id, composer, Bits.flagBits(this.pinId | 1), 0);
        return UnitValue.INSTANCE;
    }
}
