/*
 * Stands in for protobuf-lite's message info factories that need no descriptors: kind 0 is the
 * shared factory of generated lite messages, kind 1 the empty factory used when the descriptor
 * factory is not on the class path.
 */
package app.core;

public final class BasicInfoFactory implements MessageInfoSource {
    public static final BasicInfoFactory shared = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
