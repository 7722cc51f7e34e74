/*
 * The autofill service of the hosting view, if the platform offers one (AndroidAutofill).
 */
package app.core;

public interface AutofillHost {
}
