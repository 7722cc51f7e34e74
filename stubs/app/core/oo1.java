/*
 * Stand-in for Compose foundation's WindowInsets (IntrinsicMeasurer) under the shrunk name the
 * window insets rulers node holds it by.
 */
package app.core;

public interface oo1 extends IntrinsicMeasurer {
}
