/*
 * A single-method mapping from one float value to another.
 */
package app.core;

public interface FloatConverter {
    float convert(float value);
}
