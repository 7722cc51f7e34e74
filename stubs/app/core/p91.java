/*
 * Stand-in for Compose UI's FocusRequester under its shrunk name; FocusRequesterRef does the work.
 */
package app.core;

public final class p91 extends FocusRequesterRef {
}
