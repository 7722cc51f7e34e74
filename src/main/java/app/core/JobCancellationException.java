/*
 * Cancellation exception that remembers the Job that caused it. equals, hashCode and toString all
 * treat a null job as NoJob.INSTANCE. The stack trace is left empty on purpose.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
	public final transient Job job;

	public JobCancellationException(String message, Throwable cause, Job job) {
		super(message);
		this.job = job;
		// The cause is set only when present. super(message) sets none, so initCause can still run
		// once here.
		if (cause != null) {
			initCause(cause);
		}
	}

	public final boolean equals(Object obj) {
		if (obj != this) {
			// Two exceptions are equal when message, job and cause match. A null job is replaced
			// by NoJob.INSTANCE on both sides, so two exceptions with no job compare equal.
			if (!(obj instanceof JobCancellationException obj2) || !Equality.areEqual(obj2.getMessage(), getMessage()) || !Equality.areEqual(obj2.job == null ? NoJob.INSTANCE : obj2.job, this.job == null ? NoJob.INSTANCE : this.job) || !Equality.areEqual(obj2.getCause(), getCause())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final Throwable fillInStackTrace() {
		// Does not call the inherited capture, so every instance carries an empty stack trace.
		setStackTrace(new StackTraceElement[0]);
		return this;
	}

	public final int hashCode() {
		String message = getMessage();
		Object job = this.job == null ? NoJob.INSTANCE : this.job;
		int iHashCode = (message.hashCode() * 31) + (job != null ? job.hashCode() : 0);
		Throwable cause = getCause();
		return (iHashCode * 31) + (cause != null ? cause.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return super.toString() + "; job=" + (this.job == null ? NoJob.INSTANCE : this.job);
	}
}
