/*
 * Lifecycle stages in declaration order, from DESTROYED up to RESUMED.
 */
package app.core;

public enum LifecycleState {
    DESTROYED, 
    INITIALIZED, 
    CREATED, 
    STARTED, 
    RESUMED;
}
