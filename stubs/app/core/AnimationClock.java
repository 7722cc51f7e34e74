/*
 * Stands in for Compose's InfiniteTransition: the animations it runs, the frame time they started
 * at (Long.MIN_VALUE before the first frame) and whether any of them is still running.
 */
package app.core;

public final class AnimationClock {
    public long startTime = Long.MIN_VALUE;
    public final ObjectList animations = new ObjectList();
    public final MutableState running = ChatUtils.createMutableState(Boolean.FALSE);
}
