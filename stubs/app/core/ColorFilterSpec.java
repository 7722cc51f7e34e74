/*
 * Stand-in for Compose UI's ColorFilter under the name the painter node holds it by: what turns
 * into an Android colour filter for drawing (ColorDrawOp is the tint one).
 */
package app.core;

public interface ColorFilterSpec extends ColorTint {
    android.graphics.ColorFilter toColorFilter();
}
