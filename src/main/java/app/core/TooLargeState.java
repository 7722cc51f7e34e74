/*
 * Singleton marker state with no fields. Any two TooLargeState objects are equal, share one fixed
 * hash and print as "TooLarge".
 */
package app.core;

public final class TooLargeState implements SealedState {
	public static final TooLargeState INSTANCE = new TooLargeState();

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TooLargeState)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1987808422;
	}

	@Override
	public final String toString() {
		return "TooLarge";
	}
}
