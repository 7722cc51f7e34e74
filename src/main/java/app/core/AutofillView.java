/*
 * The field of the composition that autofill is asked about.
 */
package app.core;

public interface AutofillView {
}
