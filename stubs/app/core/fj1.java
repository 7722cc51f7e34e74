/*
 * Stand-in for Compose UI's HapticFeedback under its shrunk name, the type its local is read as;
 * AttachmentList is the interface the provided feedback implements.
 */
package app.core;

public interface fj1 {
}
