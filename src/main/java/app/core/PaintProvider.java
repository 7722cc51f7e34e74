/*
 * Abstract ValueProvider whose subclasses supply their entry through provideValue.
 */
package app.core;

public abstract class PaintProvider implements ValueProvider {
    public abstract ProvidedEntry provideValue();
}
