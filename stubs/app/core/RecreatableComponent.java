/*
 * Stands in for AndroidX SavedState's AutoRecreated as bundled into app.core: a component that is
 * made again when its owner is recreated.
 */
package app.core;

public interface RecreatableComponent {
}
