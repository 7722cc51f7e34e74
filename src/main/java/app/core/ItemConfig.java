/*
 * What a column laid out by RenderColumnLayout is given for its item, beside its column config.
 */
package app.core;

public final class ItemConfig {
}
