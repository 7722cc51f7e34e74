/*
 * The back-press dispatcher that a Feed (its owner, the activity) opens for the screens.
 */
package app.core;

public class Cursor {
}
