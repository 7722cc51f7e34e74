/*
 * Builds a lookup table that turns each LifecycleEvent ordinal into a case number from 1 to 7, so
 * switches can branch on stable numbers.
 */
package app.core;

public abstract class LifecycleEventMap {
	// Maps each lifecycle event's ordinal to its case number in switch statements.
	public static final int[] $SwitchMap$app$core$LifecycleEvent;

	static {
		// The array is sized to the enum, so every ordinal is a valid index. Events that are not
		// mapped stay 0, which matches no case.
		int[] map = new int[LifecycleEvent.values().length];
		// Each entry sits in its own try, so a constant missing at run time only skips that entry
		// through NoSuchFieldError.
		try {
			map[LifecycleEvent.ON_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_START.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_STOP.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[LifecycleEvent.ON_ANY.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$core$LifecycleEvent = map;
	}
}
