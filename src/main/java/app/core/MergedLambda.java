/*
 * A byte as two lower-case hex digits: OwnerDataSync joins a SHA-256 digest with it (kind 22) into
 * the owner's file-name prefix.
 */
package app.core;

public final class MergedLambda implements Transform {
    public final int kind;

    public MergedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        return String.format("%02x", (Byte) obj);
    }
}
