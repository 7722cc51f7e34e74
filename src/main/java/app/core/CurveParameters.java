/*
 * The parameters that a CurveParameterHolder creates once and then keeps.
 */
package app.core;

public interface CurveParameters {
}
