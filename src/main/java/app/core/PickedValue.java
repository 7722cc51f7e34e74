/*
 * A value that a picker leaves in its state holder; ActionCallback id 17 reads it back.
 */
package app.core;

public final class PickedValue {
}
