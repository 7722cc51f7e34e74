/*
 * The Compose runtime's derivedStateOf under the name some callers use; see DerivedStateCalc.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DerivedStates {
    private DerivedStates() {
    }

    public static DerivedStateCalc derive(Object calculation) {
        return new DerivedStateCalc((Function0) calculation);
    }
}
