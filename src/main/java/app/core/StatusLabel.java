/*
 * The provision status a compute pod sheet shows (StatusStrings gives its text).
 */
package app.core;

public interface StatusLabel {
}
