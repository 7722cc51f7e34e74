/*
 * The receiver scope of a settings section's rows (ComposeContentFunction 4 and 5).
 */
package app.core;

public interface SectionScope {
}
