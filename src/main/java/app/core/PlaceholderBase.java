/*
 * Base of DefaultPlaceholder, the shared placeholder object.
 */
package app.core;

public abstract class PlaceholderBase {
}
