/*
 * Stands in for Compose's TwoWayConverter as an animation uses it: turns an animation vector back
 * into a value.
 */
package app.core;

public interface ValueConverter extends Transform {
}
