/*
 * Stand-in for Compose UI's Density under the name the padding insets take it by.
 */
package app.core;

public interface PixelDensity extends bt0 {
}
