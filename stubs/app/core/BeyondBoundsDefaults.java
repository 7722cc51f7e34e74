/*
 * Stand-in for Compose foundation's empty BeyondBoundsScope: the scope a beyond-bounds layout
 * block gets when there is no more content to lay out.
 */
package app.core;

public final class BeyondBoundsDefaults {
}
