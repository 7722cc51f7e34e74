/*
 * Wraps another animation timeline and shifts it later by a fixed number of nanoseconds. Before
 * the delay, the animation holds its initial value and velocity. After it, the delegate sees the
 * play time minus the delay, and the total duration grows by the delay.
 */
package app.core;

public final class DelayedTransition implements AnimationTimeline {
  public final AnimationTimeline delegate;
  public final long delayNanos;

  public DelayedTransition(AnimationTimeline delegate, long delayNanos) {
    this.delegate = delegate;
    this.delayNanos = delayNanos;
  }

  @Override
  public final boolean isInfinite() {
    return this.delegate.isInfinite();
  }

  @Override
  public final long durationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
    // Example: a delegate lasting 300 ns with a 100 ns delay reports 400 ns.
    return this.delegate.durationNanos(initialValue, targetValue, initialVelocity) + this.delayNanos;
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof DelayedTransition)) {
      return false;
    }
    DelayedTransition delayed = (DelayedTransition) object;
    return delayed.delayNanos == this.delayNanos && Equality.areEqual(delayed.delegate, this.delegate);
  }

  @Override
  public final int hashCode() {
    int result = this.delegate.hashCode();
    // Multiplies the delegate hash by 31 and adds the delay hash, covering the same two fields
    // that equals compares.
    return Long.hashCode(this.delayNanos) + (result * 31);
  }

  @Override
  public final AnimVector velocityAt(
      long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
    long delay = this.delayNanos;
    // With a 100 ns delay, play time 50 returns the initial velocity, and play time 250 asks the
    // delegate at 150.
    if (playTimeNanos < delay) {
      return initialVelocity;
    }
    return this.delegate.velocityAt(playTimeNanos - delay, initialValue, targetValue, initialVelocity);
  }

  @Override
  public final AnimVector valueAt(
      long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
    long delay = this.delayNanos;
    if (playTimeNanos < delay) {
      return initialValue;
    }
    return this.delegate.valueAt(playTimeNanos - delay, initialValue, targetValue, initialVelocity);
  }
}
