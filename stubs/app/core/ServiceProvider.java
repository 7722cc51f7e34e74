/*
 * Stand-in for Firebase's Provider: gives the instance of a component.
 */
package app.core;

public interface ServiceProvider {
    Object get();
}
