/*
 * Stands in for Compose's EnterExitState: before entering, visible, after exiting.
 */
package app.core;

public enum ModeKind {
    PreEnter, Visible, PostExit
}
