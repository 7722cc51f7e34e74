/*
 * Float spring animation built on a SpringSimulation. The constructor stores mass, damping ratio
 * and stiffness. getDurationNanos estimates settling time directly from the roots of the damped
 * oscillator's characteristic equation, separately for over-, under- and critically damped
 * springs, and refines the estimate with Newton iterations. getValue and getVelocity each write
 * the target into the shared simulation before advancing it. They then unpack a long holding two
 * float bit patterns: value in the high half, velocity in the low half.
 */
package app.core;

public final class SpringFloatAnimation implements AnimationSpec {
    public final float mass;
    public final SpringSimulation spring;

    /**
     * Creates a spring animation that uses floats as the animation values.
     * @param dampingRatio Damping ratio of the animation
     * @param stiffness Stiffness of the spring force
     * @param mass Mass of the animation object
     */
    public SpringFloatAnimation(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringSimulation springSimulation = new SpringSimulation();
        springSimulation.finalPosition = 1.0f;

        springSimulation.naturalFrequency = Math.sqrt(50.0f);

        springSimulation.dampingRatio = 1.0f;

        // A negative damping ratio is rejected through Preconditions.fail.
        if (dampingRatio < 0) {
            Preconditions.fail("Damping ratio must be non-negative");
        }
        springSimulation.dampingRatio = dampingRatio;

        double frequency = springSimulation.naturalFrequency;
        if ((float) (frequency * frequency) <= 0.0F) {
            Preconditions.fail("Spring stiffness constant must be positive.");
        }
        // The natural frequency is stored as the square root of stiffness, and duration squares it
        // back. For example, stiffness 400 is stored as 20.
        springSimulation.naturalFrequency = Math.sqrt((double) stiffness);

        this.spring = springSimulation;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringSimulation spring = this.spring;
        double w0 = spring.naturalFrequency;
        float stiffness = (float) (w0 * w0);
        float damping = spring.dampingRatio;
        float mass = this.mass;
        // Dividing displacement and velocity by mass puts them in the units the settle threshold
        // of 1 is measured in.
        float scaledValue = (initialValue - targetValue) / mass;
        float scaledVelocity = initialVelocity / mass;

        long durationMillis;
        if (damping == 0.0F) {
            // An undamped spring never settles.
            durationMillis = 9223372036854L;
        } else {
            double w0_2 = stiffness;
            double dampingRatio = damping;
            double velocity = scaledVelocity;
            double value = scaledValue;
            // The roots are (-c plus or minus the square root of c² - 4k) / 2, with c = 2ζ√k. For
            // k = 100, ζ = 1, c = 20 and the discriminant is 0, so r1 = r2 = -10. With ζ = 0.5,
            // the discriminant is -300, so r1 = -5 with imaginary part about 8.66.
            double c = Math.sqrt(w0_2) * (dampingRatio * 2.0);
            double discriminant = c * c - w0_2 * 4.0;
            double sqrtDisc = (discriminant < 0.0) ? 0.0 : Math.sqrt(discriminant);
            double complexPart = (discriminant < 0.0) ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double r1 = (-c + sqrtDisc) * 0.5;
            double r1Imaginary = complexPart * 0.5;
            double r2 = (-c - sqrtDisc) * 0.5;
            double durationSeconds;

            // At rest on the target, the duration is zero.
            if (value == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // The start is mirrored to a positive offset, and the velocity is flipped with it,
                // so later steps only handle one sign.
                if (value < 0.0) velocity = -velocity;
                double offset = Math.abs(value);
                double settleTarget = 1.0;
                double criticalTarget = -1.0;
                // Starting at MAX_VALUE makes each Newton loop run at least once.
                double delta = Double.MAX_VALUE;

                if (dampingRatio > 1.0) {
                    double rootGap = r1 - r2;
                    // Displacement is a·e^(r2 t) + b·e^(r1 t), where a and b are solved from the
                    // start offset and velocity.
                    double a = (r1 * offset - velocity) / rootGap;
                    double b = offset - a;
                    // Each candidate is the time for one term alone to decay to magnitude 1. The
                    // larger finite candidate wins.
                    durationSeconds = Math.log(Math.abs(1.0 / b)) / r1;
                    double alt = Math.log(Math.abs(1.0 / a)) / r2;
                    // Masking the sign bit and comparing against the exponent pattern is true only
                    // for finite values, excluding NaN and both infinities.
                    if ((Double.doubleToRawLongBits(durationSeconds) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(alt) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            durationSeconds = Math.max(durationSeconds, alt);
                        }
                    } else {
                        durationSeconds = alt;
                    }

                    double scaledB = b * r1;
                    // tt is where the derivative is zero, the extremum of the curve.
                    double tt = Math.log(scaledB / (-a * r2)) / (r2 - r1);

                    // Newton solves for x + settleTarget = 0, so the default of 1 aims at x = -1
                    // on the overshoot side, while -1 aims at x = +1. With no positive extremum,
                    // or an overshoot that stays above -1, it aims at +1.
                    if (!Double.isNaN(tt) && !(tt <= 0.0)) {
                        if (tt > 0.0) {
                            double left = Math.exp(r1 * tt) * b;
                            if (-(Math.exp(tt * r2) * a + left) < 1.0) {
                                durationSeconds = a > 0.0 && b < 0.0 ? 0.0 : durationSeconds;
                                settleTarget = -1.0;
                            } else {
                                // This time is the inflection point, where the second derivative
                                // is zero; it gives Newton a starting point on a curve segment
                                // without turning points.
                                durationSeconds = Math.log(-(a * r2 * r2) / (scaledB * r1)) / rootGap;
                            }
                        } else {
                            durationSeconds = Math.log(-(a * r2 * r2) / (scaledB * r1)) / rootGap;
                        }
                    } else {
                        settleTarget = -1.0;
                    }

                    double slopeB = Math.exp(r1 * durationSeconds) * scaledB;
                    double scaledA = a * r2;
                    // Refine with Newton's method unless the slope is already flat.
                    if (!(Math.abs(Math.exp(r2 * durationSeconds) * scaledA + slopeB) < 0.0001)) {
                        int i = 0;
                        // Iteration stops once a step moves less than 1 ms, or after 100 steps.
                        while (delta > 0.001 && i < 100) {
                            i++;
                            double r1t = r1 * durationSeconds;
                            double left = Math.exp(r1t) * b;
                            double r2t = r2 * durationSeconds;
                            double numerator = Math.exp(r2t) * a + left + settleTarget;
                            double slope = Math.exp(r1t) * scaledB;
                            double guess = durationSeconds - numerator / (Math.exp(r2t) * scaledA + slope);
                            delta = Math.abs(durationSeconds - guess);
                            durationSeconds = guess;
                        }
                    }
                } else if (dampingRatio < 1.0) {
                    double a = (velocity - r1 * offset) / r1Imaginary;
                    // In the underdamped case, the envelope e^(r1 t)·√(a² + offset²) falls to 1 at
                    // this time. For k = 100, ζ = 0.5, offset 100 and velocity 0, a ≈ 57.7 and the
                    // amplitude ≈ 115.5, so t ≈ ln(115.5) / 5 ≈ 0.95 s.
                    durationSeconds = Math.log(1.0 / Math.sqrt(a * a + offset * offset)) / r1;
                } else {
                    double conditionOne = r1 * offset;
                    // In the critically damped case, displacement is (offset + a·t)·e^(r1 t).
                    double a = velocity - conditionOne;
                    durationSeconds = Math.log(Math.abs(1.0 / offset)) / r1;
                    double log;
                    double b1 = log = Math.log(Math.abs(1.0 / a));
                    // Six fixed-point steps approximate the time at which |a|·t·e^(r1 t) reaches
                    // 1, because that equation has no closed form.
                    for (int i = 0; i < 6; i++) log = b1 - Math.log(Math.abs(log / r1));
                    double b = log / r1;
                    if ((Double.doubleToRawLongBits(durationSeconds) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(b) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            durationSeconds = Math.max(durationSeconds, b);
                        }
                    } else {
                        durationSeconds = b;
                    }

                    // tt zeroes the derivative e^(r t)·(a + r·(offset + a·t)), the curve's
                    // extremum.
                    double tt = -(conditionOne + a) / (r1 * a);
                    double check = r1 * tt;
                    double left = Math.exp(check) * offset;
                    double oneThreshold = Math.exp(check) * (a * tt) + left;

                    if (!Double.isNaN(tt) && !(tt <= 0.0)) {
                        if (tt > 0.0 && -oneThreshold < 1.0) {
                            durationSeconds = a < 0.0 && offset > 0.0 ? 0.0 : durationSeconds;
                        } else {
                            // This is the inflection point -2/r - offset/a. Switching
                            // criticalTarget to 1 makes Newton aim at x = -1.
                            durationSeconds = -(2.0 / r1) - offset / a;
                            criticalTarget = 1.0;
                        }
                    }

                    int i = 0;
                    while (delta > 0.001 && i < 100) {
                        i++;
                        double r1t = r1 * durationSeconds;
                        // This is the Newton step, with f = e^(rt)·(a·t + offset) + target and f'
                        // = e^(rt)·((rt + 1)·a + r·offset).
                        double nextGuess = durationSeconds - (Math.exp(r1t) * (a * durationSeconds + offset) + criticalTarget)
                                / (Math.exp(r1t) * ((r1t + 1.0) * a + conditionOne));
                        delta = Math.abs(durationSeconds - nextGuess);
                        durationSeconds = nextGuess;
                    }
                }
                // Truncation drops fractions of a millisecond, so 0.9504 s becomes 950 ms.
                durationMillis = (long) (durationSeconds * 1000.0);
            }
        }

        // The result is whole milliseconds expressed in nanoseconds, e.g. 950 ms becomes
        // 950,000,000 ns.
        return durationMillis * 1000000L;
    }

    @Override
    public final float getAnchorValue(float playTimeNanos, float startValue, float endValue) {
        return 0;
    }

    @Override
    public final float getValue(long playTimeNanos, float startValue, float endValue, float initialVelocity) {
        // Integer division truncates, so play times under 1,000,000 ns advance the simulation by 0
        // ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation simulation = this.spring;
        simulation.finalPosition = endValue;
        long anim = simulation.update(startValue, initialVelocity, playTimeMillis);
        // The high 32 bits of the packed result hold the value's float bits.
        return Float.intBitsToFloat((int) (anim >> 32));
    }

    @Override
    public final float getVelocity(long playTimeNanos, float startValue, float endValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation simulation = this.spring;
        simulation.finalPosition = endValue;
        // The low 32 bits hold the velocity's float bits, so masking with 0xffffffff isolates
        // them.
        return Float.intBitsToFloat((int) (simulation.update(startValue, initialVelocity, playTimeMillis) & 0xffffffffL));
    }
}
