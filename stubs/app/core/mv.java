/*
 * Stand-in for the text toolbar a secure text field provides to its content (Compose foundation's
 * copy- and cut-disabled toolbar): it offers no copy or cut of the hidden text.
 */
package app.core;

public final class mv implements lv3 {
}
