/*
 * Stand-in for Compose graphics' colour-space transfer function (DoubleFunction): maps one
 * channel value.
 */
package app.core;

public interface Curve {
    double apply(double x);
}
