/*
 * Maps a float forward with apply and back with invert.
 */
package app.core;

public interface FloatMapper {

    float apply(float f);

    float invert(float f);
}
