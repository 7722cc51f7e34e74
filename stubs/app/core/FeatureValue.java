/*
 * Stands in for Compose UI's LayoutNode.LayoutState: the stage of layout that a node is in.
 */
package app.core;

public enum FeatureValue {
    Idle
}
