/*
 * Composable lambda for two consent buttons built on a CacheKeeper: case 0 wires answer() into
 * ut1.a, and any other caseId wires decline() into ut1.l. Each call reuses the callback object
 * remembered in the composer. A new CheckCurrentReference is made and stored with k0 only when
 * composer.h reports the viewModel changed or the slot still holds EmptyMarker.value. The button
 * is enabled only while the ConsentState in stateHolder is not loading and has no error.
 */
package app.core;

import app.core.dc1;
import app.core.gf0;
import app.core.ja2;
import app.core.sb1;
import app.core.ut1;

public final class ConsentDialogLambda implements sb1 {
    public final int caseId;
    public final CacheKeeper viewModel;
    public final ja2 stateHolder;

    public ConsentDialogLambda(CacheKeeper cacheKeeper, ja2 mutableState, int i) {
        this.caseId = i;
        this.viewModel = cacheKeeper;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                gf0 composer = (gf0) obj;
                int iIntValue = ((Number) obj2).intValue();
                // V() is called instead of drawing when S returns false for bit 0 and the test
                // (flags & 3) != 2.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    CacheKeeper viewModel = this.viewModel;
                    boolean zChanged = composer.h(viewModel);
                    Object objRememberedValue = composer.P();
                    // The callback is rebuilt only for a new viewModel or an empty slot, so
                    // recomposing with the same viewModel keeps one instance.
                    if (zChanged || objRememberedValue == EmptyMarker.value) {
                        objRememberedValue = new CheckCurrentReference(0, viewModel, CacheKeeper.class, "answer", "answer()V", 0, 9);
                        composer.k0(objRememberedValue);
                    }
                    // Enabled example: loading false with a null error gives true, while loading
                    // true or any error gives false.
                    ut1.a((Supplier2) ((dc1) objRememberedValue), null, !((ConsentState) ((ValueState) this.stateHolder).getValue()).loading && ((ConsentState) ((ValueState) this.stateHolder).getValue()).error == null, null, null, null, null, null, Coroutines.noop, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            default:
                gf0 composer2 = (gf0) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    CacheKeeper viewModel2 = this.viewModel;
                    boolean zChanged2 = composer2.h(viewModel2);
                    Object objRememberedValue2 = composer2.P();
                    if (zChanged2 || objRememberedValue2 == EmptyMarker.value) {
                        objRememberedValue2 = new CheckCurrentReference(0, viewModel2, CacheKeeper.class, "decline", "decline()V", 0, 10);
                        composer2.k0(objRememberedValue2);
                    }
                    // The same enabled rule written inverted: false when loading or when an error
                    // is present, true otherwise.
                    ut1.l((Supplier2) ((dc1) objRememberedValue2), null, (((ConsentState) ((ValueState) this.stateHolder).getValue()).loading || ((ConsentState) ((ValueState) this.stateHolder).getValue()).error != null) ? false : true, null, null, null, Coroutines.empty, composer2, 805306368, 506);
                } else {
                    composer2.V();
                }
                return UnitValue.INSTANCE;
        }
    }
}
