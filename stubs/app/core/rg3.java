/*
 * Stand-in for the Compose runtime's SnapshotStateList under its shrunk name; StateList does the
 * work.
 */
package app.core;

public final class rg3 extends StateList {
}
