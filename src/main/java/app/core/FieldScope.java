/*
 * The layout scope that a labelled field row's content runs in.
 */
package app.core;

public interface FieldScope {
}
