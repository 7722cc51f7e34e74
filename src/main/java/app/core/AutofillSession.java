/*
 * One autofill request that the composition started; release ends it.
 */
package app.core;

public interface AutofillSession {
    void release();
}
