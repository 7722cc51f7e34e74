/*
 * Stand-in for Compose's FontFamily.Resolver as the text layout code passes it on to the
 * paragraph measurement; none of its callers asks it anything.
 */
package app.core;

public interface TextMeasureOptions {
}
