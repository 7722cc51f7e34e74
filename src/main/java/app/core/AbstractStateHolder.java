/*
 * Declares an abstract StateRecordOwner subclass that adds no members of its own.
 */
package app.core;

public abstract class AbstractStateHolder extends StateRecordOwner {
}
