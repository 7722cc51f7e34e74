/*
 * Stand-in for Compose UI's Measurable under the name most callers use; see u42.
 */
package app.core;

public interface Measurable extends u42 {
}
