/*
 * The data store's state once its data is read: the value, its hash when read, and the version
 * (the status code) that later writes must exceed.
 */
package app.core;

public final class ProcessResult extends StatusCode {
    public final Object value;
    public final int hash;

    public ProcessResult(Object value, int hash, int version) {
        super(version);
        this.value = value;
        this.hash = hash;
    }
}
