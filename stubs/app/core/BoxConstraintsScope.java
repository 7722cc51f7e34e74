/*
 * Stand-in for Compose foundation's BoxWithConstraintsScope: the constraints the box is measured
 * with, for its content to read.
 */
package app.core;

public final class BoxConstraintsScope {
    public final long constraints;

    public BoxConstraintsScope(long constraints) {
        this.constraints = constraints;
    }

    public long getConstraints() {
        return constraints;
    }
}
