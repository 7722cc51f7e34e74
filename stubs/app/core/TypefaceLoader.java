/*
 * Stands in for Compose's FontFamily.Resolver: resolves a typeface request to the typeface held
 * in the returned box.
 */
package app.core;

public interface TypefaceLoader {
    ValueBox resolve(TypefaceRequest request);
}
