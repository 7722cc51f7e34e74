/*
 * Serializes durations as strings: deserialize reads a string from the decoder, parses it as an
 * ISO-8601 duration into a long and wraps the result in a DurationValue.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DurationSerializer implements ValueSerializer {

    public static final DurationSerializer INSTANCE = new DurationSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", ValueKind.STRING);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        String value = decoder.decodeString();
        EmptyMarker companion = DurationValue.EMPTY;
        value.getClass();
        long parsed;
        try {
            parsed = Assertions2.parseIsoString(value);
            // A parse result equal to the INVALID marker counts as a broken invariant, and parse
            // failures are rethrown with the offending text included.
            if (parsed == DurationValue.INVALID) {
                throw new IllegalStateException("invariant failed");
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(ComposerUtil.concat("Invalid ISO duration string format: '", value, "'."), e);
        }
        return new DurationValue(parsed);
    }
}
