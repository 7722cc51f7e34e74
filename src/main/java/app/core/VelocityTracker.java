/*
 * Estimates velocity along one axis from up to 20 recent samples held in a ring buffer. addSample
 * advances index and overwrites the slot it lands on. computeVelocity walks back from the newest
 * sample, collecting values and negative ages until a sample is too old or too far from its
 * comparison point. It then either fits by least squares or sums impulse energy, scales the result
 * per second, and clamps it to the given maximum. The positions, times and coefficients arrays are
 * reused on every call rather than allocated.
 */
package app.core;

public final class VelocityTracker  {
    /**
     * When true, the impulse path uses the newer sample's own value, negated, in place of the
     * difference between neighbours, and the gap check compares consecutive samples.
     */
    public final boolean differential;
    public final VelocityStrategy axis;
    /**
     * Minimum number of samples needed: 3 for ordinal 0 and 2 for ordinal 1.
     */
    public final int degree;
    public final DataPoint[] samples = new DataPoint[20];
    public final float[] positions = new float[20];
    /**
     * Slot of the newest sample. It starts at 0, but addSample fills slot 1 first, so slot 0 is
     * written by the twentieth sample.
     */
    public int index = 0;
    public final float[] times = new float[20];
    public final float[] coefficients = new float[3];


    public VelocityTracker(boolean differential,  VelocityStrategy axis) {
        this.differential = differential;
        this.axis = axis;
        // Differential tracking is rejected through Require.fail when combined with Lsq2.
        if (differential && axis.equals(VelocityStrategy.Lsq2)) {
            Require.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        } else {
            int ordinal = axis.ordinal();
            int degreeNumber;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.unreachable();
                    throw null;
                }
                degreeNumber = 2;
            } else {
                degreeNumber = 3;
            }
            degree = degreeNumber;
        }
    }

    public VelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }
    /**
     * The argument is ignored; this builds a differential tracker using the Impulse strategy.
     */
    public VelocityTracker(int unused1) {
        this(true, VelocityStrategy.Impulse);
    }


    public final void addSample(float f, long elapsedMillis) {
        int length = (this.index + 1) % this.samples.length;
        this.index = length;
        DataPoint point = this.samples[length];
        // Slots are allocated on first use and reused afterwards, so no allocation happens once
        // all 20 slots exist.
        if (point == null) {
            point = new DataPoint();
            point.time = elapsedMillis;
            point.value = f;
            this.samples[length] = point;
            return;
        }
        point.time = elapsedMillis;
        point.value = f;
    }

    public final void addDataPoint(float value, long timeMillis) {
        addSample(value, timeMillis);
    }

    public final float computeVelocity(float maximumVelocity) {
        DataPoint sample;
        VelocityStrategy axis;
        boolean differential;
        float estimate;
        float f = 0.0f;

        // A non-positive or NaN maximum is reported through Checks.illegalArgument.
        if (!(maximumVelocity > 0.0f)) {
          Checks.illegalArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
      }

        int i = this.index;
        DataPoint newest = this.samples[i];
        if (newest != null) {
            int count = 0;
            float[] positions = this.positions;
            float[] times = this.times;
            DataPoint previous = newest;
            do {
                sample = this.samples[i];
                axis = this.axis;
                differential = this.differential;
                if (sample == null) {
                    break;
                }
                long newestTime = newest.time;
                long sampleTime = sample.time;
                float age = (float) (newestTime - sampleTime);
                // gap is measured from previous. That stays the newest sample in the
                // non-differential, non-Lsq2 case and otherwise follows each step back.
                float gap = (float) Math.abs(sampleTime - previous.time);
                if (axis != VelocityStrategy.Lsq2 && !differential) {
                    previous = newest;
                } else {
                    previous = sample;
                }
                // The walk stops at a sample more than 100 ms older than the newest or more than
                // 40 ms from its comparison point. For example, with consecutive checks, samples
                // 0, 20, 50 and 90 ms old all pass, while one 110 ms old ends the walk.
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                positions[count] = sample.value;
                // Times are stored as negative ages, so the newest sample sits at time 0.
                times[count] = -age;
                // Wraps from slot 0 to slot 19 so the walk keeps going backwards through the ring.
                if (i == 0) {
                    i = 20;
                }
                i--;
            } while (++count < 20);
            // Fewer samples than degree leaves f at 0, so 0 is returned.
            if (count >= this.degree) {
                int ordinal = axis.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.unreachable();
                        return 0.0f;
                    }
                    // Walks from the oldest collected sample toward the newest, turning each
                    // step's velocity into energy, and the oldest step is halved. Two absolute
                    // samples, 0 at -10 ms and 10 at 0 ms, give velocity 1, so work goes to 1 and
                    // then 0.5, and the estimate is sqrt(1) = 1 per ms, or 1000 after scaling.
                    int last = count - 1;
                    int current = last;
                    float time = times[current];
                    float work = 0.0f;
                    while (current > 0) {
                        int prev = current - 1;
                        float prevTime = times[prev];
                        // Steps between samples with equal times are skipped, so no division by
                        // zero happens.
                        if (time != prevTime) {
                            float delta = differential ? -positions[prev] : positions[current] - positions[prev];
                            float velocity = delta / (time - prevTime);
                            float previousVelocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                            work += Math.abs(velocity) * (velocity - previousVelocity);
                            if (current == last) {
                                work *= 0.5f;
                            }
                        }
                        current--;
                        time = prevTime;
                    }
                    estimate = Math.signum(work) * ((float) Math.sqrt(Math.abs(work) * 2));
                } else {
                     try {
                        float[] coefficients = this.coefficients;
                        // A fit that throws IllegalArgumentException gives a zero estimate instead
                        // of propagating.
                        AppUtils.solveLeastSquares(times, positions, count, coefficients);
                        estimate = coefficients[1];
                    }
                    catch (IllegalArgumentException unused) {
                        estimate = 0.0f;
                    }
                }
                // Sample times are in milliseconds, so multiplying by 1000 gives units per second.
                f = estimate * 1000.0f;
            }
            // A zero or NaN result becomes 0; otherwise the result is clamped to ±maximumVelocity,
            // so with a maximum of 1000, 1500 returns 1000 and -1500 returns -1000.
            if (f != 0.0f && !Float.isNaN(f)) {
                if (f > 0.0f) {
                    if (f > maximumVelocity) {
                        return maximumVelocity;
                    }
                    return f;
                }
                float lowest = -maximumVelocity;
                return f < lowest ? lowest : f;
            }

            return 0.0f;
        }
        return 0.0f;
    }
}
