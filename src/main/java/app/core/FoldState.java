/*
 * Labelled state whose toString shows the bare description for kind 0 and wraps it in angle
 * brackets for any other kind. For example, kind 1 with "X" prints "<X>".
 */
package app.core;

public final class FoldState {
	public static final FoldState FLAT = new FoldState("FLAT", 0);
	/**
	 * Both constants use kind 0, so they print as FLAT and HALF_OPENED without brackets.
	 */
	public static final FoldState HALF_OPENED = new FoldState("HALF_OPENED", 0);

	public final int kind;
	public final String description;

	public FoldState(String description, int kind) {
		this.kind = kind;
		this.description = description;
	}

	@Override
	public final String toString() {
		int kind = this.kind;
		String description = this.description;
		switch (kind) {
			case 0:
				break;
			default:
				description = "<" + description + '>';
				break;
		}
		return description;
	}
}
