/*
 * Stand-in for Compose's PlatformTextStyle: the Android-only part of a text style, which the
 * theme's styles carry with nothing set.
 */
package app.core;

public final class PlatformStyle {
}
