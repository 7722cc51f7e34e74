/*
 * Stand-in for Compose UI's Clipboard under its shrunk name, the type its local is read as;
 * ClipboardAccess (ClipboardHandle) is what is provided.
 */
package app.core;

public interface y70 {
}
