/*
 * Checked exception that carries a FailureKind (also read as reason). Its message includes the kind's name in lowercase,
 * and Locale.ROOT keeps that independent of the device locale.
 */
package app.core;

import java.util.Locale;

public final class TransportException extends Exception {
  public final FailureKind failure;
  public final FailureKind reason;

  public TransportException(FailureKind failure) {
    super("Service transport failed: " + failure.name().toLowerCase(Locale.ROOT));
    this.failure = failure;
    this.reason = failure;
  }
}
