/*
 * A measure scope with a fixed layout direction, in which measure results are made.
 */
package app.core;

public interface MeasureContext extends ResourceFactory {
}
