/*
 * Stand-in for Compose foundation's DragInteraction.Start: a drag began. DelegateRelease
 * (DragInteraction.Stop) and RefWrapper (DragInteraction.Cancel) end it.
 */
package app.core;

public final class Delegate implements Holder3 {
}
