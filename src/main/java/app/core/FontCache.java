/*
 * What a paragraph resolves its spans' typefaces with: the font resolver, and the chain of
 * typefaces resolved so far whose loading may still change them (its head, a SessionRegistry).
 */
package app.core;

public final class FontCache {
    public final FontResolver resolver;
    public SessionRegistry cache;

    public FontCache(FontResolver resolver) {
        this.resolver = resolver;
    }
}
