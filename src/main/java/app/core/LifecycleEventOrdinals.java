/*
 * Builds a lookup from LifecycleEvent ordinals to fixed case numbers 1 to 7, so a switch keeps its
 * meaning whatever order the enum declares.
 */
package app.core;

public abstract class LifecycleEventOrdinals {
    // Maps each event's ordinal to its switch case index.
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        // Sized to the enum's length at runtime; any event not listed keeps 0.
        int[] iArr = new int[LifecycleEvent.values().length];
        // Each store is guarded on its own, so a constant missing at runtime leaves its slot 0 and
        // the rest still fill in.
        try {
            iArr[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$LifecycleEvent = iArr;
    }
}
