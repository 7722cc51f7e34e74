/*
 * Stands in for Compose foundation's Interaction under the name SizeValue's code uses: one event
 * of an interaction source, such as a press at a position.
 */
package app.core;

public interface SizeSpec extends Holder3 {
}
