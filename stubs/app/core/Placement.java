/*
 * Stand-in for Compose UI's PopupProperties: how a popup behaves, handed to its layout on bind.
 */
package app.core;

public final class Placement {
}
