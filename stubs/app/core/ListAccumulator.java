/*
 * Stands in for the list builder of Kotlin's standard library under its other name; see ChangeSet.
 */
package app.core;

public final class ListAccumulator extends ChangeSet {
}
