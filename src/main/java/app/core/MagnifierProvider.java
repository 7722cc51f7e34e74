/*
 * The name MagnifierFactory gives the magnifier style it implements.
 */
package app.core;

public interface MagnifierProvider extends MagnifierStyle {
}
