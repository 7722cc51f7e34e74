/*
 * One change to the encrypted task store: the target row's id and expected revision (both null
 * when a row is created) and the digest by which a replay of the same operation is recognised.
 * TaskEdit creates or edits a row, ErrorDetails completes it and TaggedException deletes it.
 */
package app.core;

public abstract class BaseException {
    public final String id;
    public final String revision;
    public final String digest;

    public BaseException(String id, String revision, String digest) {
        this.id = id;
        this.revision = revision;
        this.digest = digest;
    }

    public final String digest() {
        return digest;
    }
}
