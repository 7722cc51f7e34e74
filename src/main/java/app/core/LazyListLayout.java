/*
 * Decides, for a lazy list node, whether a beyond-bounds request with a given direction code looks
 * toward later or earlier items, and whether any such items remain. hasItemsBeyondBounds first
 * rejects directions across the list's axis, then uses isBeyondBoundsAllowed to pick which edge of
 * the BeyondBoundsInfo range to test against the item count. The node also hands itself to a
 * modifier adapter and passes its child's size straight through when laid out.
 */
package app.core;

import app.core.a52;
import app.core.av1;
import app.core.ch2;
import app.core.pm2;
import app.core.u42;

public final class LazyListLayout extends LazyLayoutBase implements NodeModifierProvider, av1 {
    public static final BeyondBoundsDefaults BEYOND_BOUNDS_DEFAULT = new BeyondBoundsDefaults();
    /**
     * Supplies the total item count used as the upper limit in hasItemsBeyondBounds.
     */
    public LazyItemProvider itemProvider;
    public PendingRequests scrollHelper;
    public boolean reverseLayout;
    public ch2 orientation;

    @Override
    public final ModifierLocalMap createNodeModifier() {
        RequestContext requestContext = RequestContexts.DEFAULT;
        LazyValueAdapter adapter = new LazyValueAdapter(1);
        ((ParcelableMutableState) adapter.source).setValue(this);
        return adapter;
    }

    @Override
    public final a52 a(ResourceFactory factory, u42 measurable, long constraints) {
        pm2 placeable = measurable.c(constraints);

        // The child's J and K become this layout's width and height unchanged.
        int width = placeable.J;
        int height = placeable.K;
        PlacementLambda block = new PlacementLambda((Placeable) placeable, 2);
        return factory.createDefault(width, height, EmptyMap.INSTANCE, block);
    }

    /**
     * A true result means the direction heads toward higher indices, because hasItemsBeyondBounds
     * then tests the range end. Codes 1 and 2 are fixed, 5 and 6 follow reverseLayout, and 3 and 4
     * also depend on the layout direction ordinal; for example, code 3 with ordinal 0 and
     * reverseLayout false gives false.
     */
    public final boolean isBeyondBoundsAllowed(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction != 5) {
            if (direction == 6) {
                return !reverseLayout;
            }
            if (direction == 3) {
                int ordinal = OrderUtils.requireLayoutNode(this).layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.noWhenBranchMatched();
                    } else {
                        return !reverseLayout;
                    }
                } else {
                    return reverseLayout;
                }
            } else {
                if (direction != 4) {
                    Require.fail("Lazy list does not support beyond bounds layout for the specified direction");
                    return false;
                }
                int ordinal = OrderUtils.requireLayoutNode(this).layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.noWhenBranchMatched();
                    } else {
                        return reverseLayout;
                    }
                } else {
                    return !reverseLayout;
                }
            }
            return false;
        }
        return reverseLayout;
    }

    public final boolean hasItemsBeyondBounds(BeyondBoundsInfo beyondBoundsInfo, int direction) {
        // Codes 5 and 6 are refused for a horizontal list, and 3 and 4 for a vertical one, while 1
        // and 2 pass for either orientation.
        if (direction != 5) {
            if (direction != 6) {
                if (direction != 3) {
                    if (direction != 4) {
                        if (direction != 1) {
                            if (direction != 2) {
                                Require.fail("Lazy list does not support beyond bounds layout for the specified direction");
                                return false;
                            }
                        }
                    } else if (orientation == ch2.Vertical) {
                        return false;
                    }
                } else if (orientation == ch2.Vertical) {
                    return false;
                }
            } else if (orientation == ch2.Horizontal) {
                return false;
            }
        } else if (orientation == ch2.Horizontal) {
            return false;
        }
        // Example: with 10 items, end 9 gives 9 < 9, which is false, so nothing lies beyond.
        // Toward the start, only start > 0 reports more items.
        return isBeyondBoundsAllowed(direction) ?
                beyondBoundsInfo.end < itemProvider.state.getLayoutInfo().itemCount - 1 :
                beyondBoundsInfo.start > 0;
    }

}
