/*
 * Stands in for Compose's TextInputService as a focused core text field starts its session on it.
 */
package app.core;

public interface InputSessionService {
}
