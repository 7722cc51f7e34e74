/*
 * Stands in for the shrunk context that AppUtils2.unwrapUntilStable passes along its chain.
 */
package app.core;

public interface cb3 {
}
