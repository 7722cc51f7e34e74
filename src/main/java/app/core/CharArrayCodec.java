/*
 * Encodes and decodes char arrays. Decoding reads one char per element into a growable builder,
 * and an existing array can be turned into a builder so appending continues after its contents.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class CharArrayCodec extends PrimitiveArrayCodec {
    public static final CharArrayCodec INSTANCE = new CharArrayCodec(CharCodec.INSTANCE);

    @Override
    public final Object emptyArray() {
        return new char[0];
    }

    @Override
    public final void appendElement(CompositeDecoder reader, int i, Object obj) {
        CharArrayBuilder charArrayBuilder = (CharArrayBuilder) obj;
        charArrayBuilder.getClass();
        char value = reader.decodeCharElement(this.descriptor, i);
        // ensureSpace must run before the write so that the buffer has room at position; position
        // is advanced first, so the char is stored at the old position.
        ArrayBuilderBase.ensureSpace(charArrayBuilder);
        char[] buffer = charArrayBuilder.chars;
        int position = charArrayBuilder.length;
        charArrayBuilder.length = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] cArr = (char[]) obj;
        cArr.getClass();
        CharArrayBuilder charArrayBuilder = new CharArrayBuilder();
        // The given array becomes the builder's buffer and position starts at its length, so later
        // appends follow the existing chars.
        charArrayBuilder.chars = cArr;
        charArrayBuilder.length = cArr.length;
        charArrayBuilder.ensureCapacity(10);
        return charArrayBuilder;
    }

    public CharArrayCodec(KSerializer codec) {
        super(codec);
    }
}
