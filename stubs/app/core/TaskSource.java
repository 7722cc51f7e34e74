/*
 * Stands in for Firebase components' Provider: gives an instance when asked.
 */
package app.core;

public interface TaskSource {
    Object get();
}
