/*
 * The scope an icon of a list entry is drawn in.
 */
package app.core;

public final class IconScope {
}
