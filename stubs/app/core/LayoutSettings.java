/*
 * Stand-in for the text layout's shared settings object, which the ellipsis span reads before it
 * measures a line; no member of it is read there.
 */
package app.core;

public final class LayoutSettings {
}
