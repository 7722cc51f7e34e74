/*
 * Stand-in for Compose UI's IntrinsicMeasureScope under the name the painter node takes it by.
 */
package app.core;

public interface IntrinsicScope extends LayoutAware {
}
