/*
 * The data store's state once it is closed: the failure that ended it; no later state replaces it.
 */
package app.core;

public final class FinalState extends StatusCode {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
