/*
 * Routes a packed two-axis fling velocity first through edge effects and then through a scroll
 * fling, and returns how much was consumed. Each long packs two floats: the high 32 bits feed the
 * left/right edges and the low 32 bits feed the top/bottom edges. Edges that are pulled get the
 * first claim on velocity, what they leave goes to overscrollBehavior.fling, and for source 1
 * whatever the fling leaves unused pulls the edges in turn. The EdgeState in stateHolder is shared
 * across calls: its pull, release and finish calls change the same effects each time.
 */
package app.core;

import android.widget.EdgeEffect;

public final class OverscrollHelper {
    // The shared helper that the Overscroll interface reads; it holds no scroll state.
    public static final OverscrollHelper INSTANCE = new OverscrollHelper(null);
    public final ScrollLogic stateHolder;

    public OverscrollHelper(ScrollLogic stateHolder) {
        this.stateHolder = stateHolder;
    }

    public final long applyOverscroll(int source, long velocity) {
        // The source is stored first so that the read of stateHolder.source inside the edge branch
        // returns this call's value.
        this.stateHolder.source = source;

        EdgeState edgeState = stateHolder.edgeState;

        // Edge handling runs only when edge state exists and an animation is active or pending.
        // Otherwise the whole velocity goes to stateHolder.fling at the end.
        if (edgeState != null &&
            (stateHolder.animationState.isActive() || stateHolder.animationState.hasPending())) {

            int currentSource = stateHolder.source;

            // Inside this branch it is owner.value, cast to ScrollLogic, that performs the flings,
            // not stateHolder.
            ScrollLogic overscrollBehavior = (ScrollLogic) stateHolder.owner.value;

            EdgeFlags edges = edgeState.edges;

            // Without a size the whole delta goes straight to the scroll
            if (SizeUtil.isEmpty(edgeState.size)) {
                long consumed = overscrollBehavior.fling(
                        overscrollBehavior.decayCoefficient, velocity, overscrollBehavior.source);
                return new DelayDuration(consumed).value;
            }

            // On the first pass each active edge is pulled with zero, so its effect is set up
            // before real deltas arrive; initialized keeps this from repeating.
            if (!edgeState.initialized) {
                if (EdgeFlags.isActive(edges.leftFlag)) {
                    edgeState.pullLeft(0);
                }
                if (EdgeFlags.isActive(edges.rightFlag)) {
                    edgeState.pullRight(0);
                }
                if (EdgeFlags.isActive(edges.topFlag)) {
                    edgeState.pullTop(0);
                }
                if (EdgeFlags.isActive(edges.bottomFlag)) {
                    edgeState.pullBottom(0);
                }
                edgeState.initialized = true;
            }

            int constantsMode = Constants.mode;
            // For source 2 the velocity is multiplied by 4 before the edges see it, and their
            // results are divided back by 4. For example, a low component of -10 reaches pullTop
            // as -40.
            float amplificationFactor = currentSource == 2 ? 4.0f : 1.0f;

            long amplifiedVelocity = DelayDuration.scaleBy(amplificationFactor, velocity);

            // Low 32 bits: top and bottom edges
            float consumedX = 0f;
            float velocityX = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
            float remainingX = velocityX;

            if (velocityX != 0) {
                // A negative low component goes to the top edge and a positive one goes to the
                // bottom edge, each only while that edge is active. If neither applies, nothing on
                // this axis is consumed.
                if (EdgeFlags.isActive(edges.topFlag) && velocityX < 0) {
                    remainingX = edgeState.pullTop(amplifiedVelocity);

                    // If the pull left the edge inactive, its effect is finished right away.
                    if (!EdgeFlags.isActive(edges.topFlag)) {
                        edges.top().finish();
                    }

                    // A return equal to the whole amplified component maps back to velocityX
                    // exactly. Any other return is divided by the factor, so with factor 4 a
                    // return of -12 becomes -3.
                    remainingX = remainingX == Float.intBitsToFloat((int) (amplifiedVelocity & 0xFFFFFFFFL))
                            ? velocityX
                            : remainingX / amplificationFactor;
                } else if (EdgeFlags.isActive(edges.bottomFlag) && velocityX > 0) {
                    remainingX = edgeState.pullBottom(amplifiedVelocity);

                    if (!EdgeFlags.isActive(edges.bottomFlag)) {
                        edges.bottom().finish();
                    }

                    remainingX = remainingX == Float.intBitsToFloat((int) (amplifiedVelocity & 0xFFFFFFFFL))
                            ? velocityX
                            : remainingX / amplificationFactor;
                } else {
                    remainingX = 0.0f;
                }

                consumedX = remainingX;
            }

            // High 32 bits: left and right edges
            float consumedY = 0f;
            // The int cast keeps only the low 32 bits of the shifted value, so the sign extension
            // from the arithmetic shift does not matter.
            float velocityY = Float.intBitsToFloat((int) (velocity >> 32));
            float remainingY = velocityY;

            if (velocityY != 0) {
                // This axis mirrors the one above: a negative high component goes to the left edge
                // and a positive one to the right edge.
                if (EdgeFlags.isActive(edges.leftFlag) && velocityY < 0) {
                    remainingY = edgeState.pullLeft(amplifiedVelocity);

                    if (!EdgeFlags.isActive(edges.leftFlag)) {
                        edges.left().finish();
                    }

                    remainingY = remainingY == Float.intBitsToFloat((int) (amplifiedVelocity >> 32))
                            ? velocityY
                            : remainingY / amplificationFactor;
                } else if (EdgeFlags.isActive(edges.rightFlag) && velocityY > 0) {
                    remainingY = edgeState.pullRight(amplifiedVelocity);

                    if (!EdgeFlags.isActive(edges.rightFlag)) {
                        edges.right().finish();
                    }

                    remainingY = remainingY == Float.intBitsToFloat((int) (amplifiedVelocity >> 32))
                            ? velocityY
                            : remainingY / amplificationFactor;
                } else {
                    remainingY = 0.0f;
                }

                consumedY = remainingY;
            }

            // Combine consumed values from both axes
            long consumedByEffect = (Float.floatToRawIntBits(consumedX) & 0xFFFFFFFFL) |
                                    ((long) Float.floatToRawIntBits(consumedY) << 32);

            // Any consumption by the edges finishes all effects before the fling gets its turn.
            if (!DelayDuration.isZero(consumedByEffect, 0L)) {
                edgeState.finishAll();
            }

            // The fling is given only what the edges did not take.
            long velocityAfterEffect = DelayDuration.subtract(velocity, consumedByEffect);

            long afterRubberBand = overscrollBehavior.fling(
                    overscrollBehavior.decayCoefficient,
                    velocityAfterEffect,
                    overscrollBehavior.source);

            long rubberBandConsumed = new DelayDuration(afterRubberBand).value;

            // leftover is the part the fling did not consume; it drives the source-1 edge pulls
            // below.
            long leftover = DelayDuration.subtract(velocityAfterEffect, rubberBandConsumed);

            boolean hasRemaining = Float.intBitsToFloat((int) (velocityAfterEffect >> 32)) != 0.0f ||
                                   Float.intBitsToFloat((int) (velocityAfterEffect & 0xFFFFFFFFL)) != 0.0f;

            boolean hasResidual = Float.intBitsToFloat((int) (rubberBandConsumed >> 32)) != 0.0f ||
                                  Float.intBitsToFloat((int) (rubberBandConsumed & 0xFFFFFFFFL)) != 0.0f;

            // Active edges are released only when velocity remained for the fling and the fling
            // also consumed some of it on at least one axis.
            if (hasRemaining && hasResidual) {
                boolean hasActiveEdge = EdgeFlags.isActive(edges.leftFlag) ||
                                        EdgeFlags.isActive(edges.topFlag) ||
                                        EdgeFlags.isActive(edges.rightFlag) ||
                                        EdgeFlags.isActive(edges.bottomFlag);

                if (hasActiveEdge) {
                    edgeState.releaseAll();
                }
            }

            // For source 1 the part the scroll did not take pulls the edges
            boolean needsSecondPass = false;
            // Here a positive high half pulls left and a negative one pulls right, and likewise
            // top and bottom for the low half. A component must exceed 0.5 in magnitude, so a
            // leftover of 0.3 on both halves pulls nothing.
            if (currentSource == 1) {
                float absX = Float.intBitsToFloat((int) (leftover >> 32));
                float absY = Float.intBitsToFloat((int) (leftover & 0xFFFFFFFFL));

                if (absX > 0.5f) {
                    edgeState.pullLeft(leftover);
                    needsSecondPass = true;
                } else if (absX < -0.5f) {
                    edgeState.pullRight(leftover);
                    needsSecondPass = true;
                }

                if (absY > 0.5f) {
                    edgeState.pullTop(leftover);
                    needsSecondPass = true;
                } else if (absY < -0.5f) {
                    edgeState.pullBottom(leftover);
                    needsSecondPass = true;
                }
            }

            // For each pulled edge whose velocity points into it, a StretchEdgeEffect has the
            // original component added to its displacement and is released once |displacement|
            // exceeds maxDisplacement; any other EdgeEffect is released directly. For example,
            // displacement -30 plus component -25 gives -55, which releases the effect when the
            // maximum is 50.
            if (!DelayDuration.isZero(velocityAfterEffect, 0L)) {
                boolean showEffects;

                if (EdgeFlags.isPulled(edges.leftFlag) && velocityY < 0) {
                    EdgeEffect leftEffect = edges.left();
                    float offsetDiff = Float.intBitsToFloat((int) (velocity >> 32));

                    if (leftEffect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) leftEffect;
                        stretchEffect.displacement = stretchEffect.displacement + offsetDiff;
                        if (Math.abs(stretchEffect.displacement) > stretchEffect.maxDisplacement) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        leftEffect.onRelease();
                    }

                    // showEffects records whether any edge is still pulled after its update.
                    showEffects = EdgeFlags.isPulled(edges.leftFlag);
                } else {
                    showEffects = false;
                }

                if (EdgeFlags.isPulled(edges.rightFlag) && velocityY > 0) {
                    EdgeEffect rightEffect = edges.right();
                    float offsetDiff = Float.intBitsToFloat((int) (velocity >> 32));

                    if (rightEffect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) rightEffect;
                        stretchEffect.displacement = stretchEffect.displacement + offsetDiff;
                        if (Math.abs(stretchEffect.displacement) > stretchEffect.maxDisplacement) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        rightEffect.onRelease();
                    }

                    showEffects = showEffects || EdgeFlags.isPulled(edges.rightFlag);
                }

                if (EdgeFlags.isPulled(edges.topFlag) && velocityX < 0) {
                    EdgeEffect topEffect = edges.top();
                    float offsetDiff = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));

                    if (topEffect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) topEffect;
                        stretchEffect.displacement = stretchEffect.displacement + offsetDiff;
                        if (Math.abs(stretchEffect.displacement) > stretchEffect.maxDisplacement) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        topEffect.onRelease();
                    }

                    showEffects = showEffects || EdgeFlags.isPulled(edges.topFlag);
                }

                if (EdgeFlags.isPulled(edges.bottomFlag) && velocityX > 0) {
                    EdgeEffect bottomEffect = edges.bottom();
                    float offsetDiff = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));

                    if (bottomEffect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) bottomEffect;
                        stretchEffect.displacement = stretchEffect.displacement + offsetDiff;
                        if (Math.abs(stretchEffect.displacement) > stretchEffect.maxDisplacement) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        bottomEffect.onRelease();
                    }

                    showEffects = showEffects || EdgeFlags.isPulled(edges.bottomFlag);
                }

                needsSecondPass = showEffects || needsSecondPass;
            }

            // Either a source-1 pull or an edge that is still pulled ends in finishAll.
            if (needsSecondPass) {
                edgeState.finishAll();
            }

            // The result is the edge consumption plus the fling consumption, in the packed layout.
            return DelayDuration.add(consumedByEffect, rubberBandConsumed);
        }

        // Without edge state or an animation, stateHolder flings the whole velocity with the
        // caller's source.
        return stateHolder.fling(
                stateHolder.decayCoefficient, velocity, source);
    }
}
