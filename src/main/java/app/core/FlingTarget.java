/*
 * What a drag's end velocity goes to; null sink means nobody listens.
 */
package app.core;

public final class FlingTarget {
    public VelocitySink velocitySink;
}
