/*
 * The configuration a retried request keeps across a suspension.
 */
package app.core;

public interface RequestConfig {
}
