/*
 * Stand-in for Compose UI's ClipboardManager under another name; see ClipboardHandle.
 */
package app.core;

public abstract class ClipboardAccess implements y70 {
}
