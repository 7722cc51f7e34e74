/*
 * The owner of the activity's result registry that screens launch activities for results through
 * (the activity, or what the composition provides in its place).
 */
package app.core;

public interface Navigator {
}
