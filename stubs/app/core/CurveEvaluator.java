/*
 * Stands in for the colour space transfer function of Compose UI graphics: maps one channel
 * value to another.
 */
package app.core;

public interface CurveEvaluator {
    double evaluate(double x);
}
