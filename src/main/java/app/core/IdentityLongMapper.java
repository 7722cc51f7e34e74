/*
 * Color transform whose convert returns every value unchanged, whatever spaces and intent it was
 * built with.
 */
package app.core;

public final class IdentityLongMapper extends ColorTransform {
    public IdentityLongMapper(ColorSpace source, ColorSpace destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public final long convert(long value) {
        return value;
    }
}
