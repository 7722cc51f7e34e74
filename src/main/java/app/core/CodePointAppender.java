/*
 * Appends each code point it is handed to a builder (text.codePoints().forEach), rebuilding the
 * text one code point at a time.
 */
package app.core;

import java.util.function.IntConsumer;

public final class CodePointAppender implements IntConsumer {
    public final int variant;
    public final StringBuilder builder;

    public CodePointAppender(int variant, StringBuilder builder) {
        this.variant = variant;
        this.builder = builder;
    }

    @Override
    public void accept(int codePoint) {
        builder.appendCodePoint(codePoint);
    }
}
