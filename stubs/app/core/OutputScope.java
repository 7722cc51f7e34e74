/*
 * Stands in for Compose's SaverScope as Transformer takes it: the scope a value is saved in.
 */
package app.core;

public interface OutputScope {
}
