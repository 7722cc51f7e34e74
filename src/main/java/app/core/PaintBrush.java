/*
 * The paint a text field draws its highlights with; Size holds the Android Paint and its setters.
 */
package app.core;

public final class PaintBrush extends Size {
}
