/*
 * Callback contract with one method that receives each Event.
 */
package app.core;

public interface EventListener {
    void onEvent(Event event);
}
