/*
 * Code point sink of AppHelpers2's desktop and gateway rows (kind 1): each code point of the text
 * is appended to the builder.
 */
package app.core;

import java.util.function.IntConsumer;

public final class t9 implements IntConsumer {
    private final int kind;
    private final StringBuilder builder;

    public t9(int kind, StringBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public void accept(int codePoint) {
        builder.appendCodePoint(codePoint);
    }
}
