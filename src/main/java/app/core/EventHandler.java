/*
 * Callback contract for state listeners that also receive HostEvent notifications through onEvent.
 */
package app.core;

public interface EventHandler extends StateListener {

        public abstract void onEvent(HostEvent event);
}
