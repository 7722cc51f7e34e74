/*
 * Stands in for the handle an owner gives out for an observer it keeps, to release it later.
 */
package app.core;

public interface ObserverHandle {
}
