/*
 * Status code that also carries a cause, which must not be null.
 */
package app.core;

public final class FailureState extends StatusCode {
	public final Throwable cause;

	public FailureState(Throwable th, int i) {
		super(i);
		if (th == null) {
			throw new NullPointerException();
		}
		this.cause = th;
	}
}
