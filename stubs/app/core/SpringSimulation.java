/*
 * Stands in for Compose animation's SpringSimulation: a damped spring pulled towards
 * finalPosition. update gives the value and velocity after a time, packed as the value's float
 * bits in the high 32 bits and the velocity's in the low 32 bits.
 */
package app.core;

public final class SpringSimulation {
    public float finalPosition;
    public double naturalFrequency;
    public float dampingRatio;

    public long update(float lastDisplacement, float lastVelocity, long timeElapsedMillis) {
        double displacementFromEnd = lastDisplacement - finalPosition;
        double seconds = timeElapsedMillis / 1000.0;
        double w0 = naturalFrequency;
        double zeta = dampingRatio;
        double r = -zeta * w0;
        double displacement;
        double velocity;
        if (zeta > 1) {
            // Overdamped: the sum of two decaying exponentials.
            double s = w0 * Math.sqrt(zeta * zeta - 1);
            double gammaPlus = r + s;
            double gammaMinus = r - s;
            double coeffB = (gammaMinus * displacementFromEnd - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = displacementFromEnd - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * seconds) + coeffB * Math.exp(gammaPlus * seconds);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * seconds) + coeffB * gammaPlus * Math.exp(gammaPlus * seconds);
        } else if (zeta == 1) {
            // Critically damped.
            double coeffA = displacementFromEnd;
            double coeffB = lastVelocity + w0 * displacementFromEnd;
            double decay = Math.exp(-w0 * seconds);
            displacement = (coeffA + coeffB * seconds) * decay;
            velocity = (coeffA + coeffB * seconds) * decay * -w0 + coeffB * decay;
        } else {
            // Underdamped: a decaying oscillation.
            double dampedFrequency = w0 * Math.sqrt(1 - zeta * zeta);
            double cosCoeff = displacementFromEnd;
            double sinCoeff = (-r * displacementFromEnd + lastVelocity) / dampedFrequency;
            double angle = dampedFrequency * seconds;
            double decay = Math.exp(r * seconds);
            displacement = decay * (cosCoeff * Math.cos(angle) + sinCoeff * Math.sin(angle));
            velocity = displacement * r + decay * (-dampedFrequency * cosCoeff * Math.sin(angle) + dampedFrequency * sinCoeff * Math.cos(angle));
        }
        float value = (float) (displacement + finalPosition);
        return (((long) Float.floatToRawIntBits(value)) << 32) | (Float.floatToRawIntBits((float) velocity) & 0xffffffffL);
    }
}
