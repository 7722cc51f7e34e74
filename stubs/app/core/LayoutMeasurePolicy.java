/*
 * Stand-in for Compose UI's MeasurePolicy under the name inline text content (ComposableItemsKt)
 * keeps its policy by; see MeasurePolicy.
 */
package app.core;

public interface LayoutMeasurePolicy extends MeasurePolicy {
}
