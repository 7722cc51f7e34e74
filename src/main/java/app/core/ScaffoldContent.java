/*
 * Composable lambda that renders a scaffold from three flags and five slot functions captured at
 * construction. When invoked with a Composer, it forwards the flags and slots to
 * AppHelpers.renderScaffold. It ignores the int passed in and supplies
 * Bits.updateChangedFlags(3073) instead.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {

    public final Function0 bodySlot;

    public final Function0 footerSlot;

    public final Function0 headerSlot;

    public final Function0 leadingSlot;

    public final boolean selected;

    public final boolean enabled;

    public final boolean expanded;

    public final Function0 trailingSlot;

    /**
     * The first boolean becomes enabled and the second becomes selected, matching the order
     * renderScaffold takes them. The last int is not stored.
     */
    public ScaffoldContent(boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.headerSlot = function0;
        this.bodySlot = function02;
        this.footerSlot = function03;
        this.leadingSlot = function04;
        this.trailingSlot = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppHelpers.renderScaffold(this.enabled, this.selected, this.expanded, this.headerSlot, this.bodySlot, this.footerSlot, this.leadingSlot, this.trailingSlot, composer, Bits.updateChangedFlags(3073));
        return UnitValue.INSTANCE;
    }
}
