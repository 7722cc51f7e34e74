/*
 * Bridges EventListener to Transform: every onEvent hands the event to handler and discards
 * whatever transform returns.
 */
package app.core;

public final class CallbackAdapter extends AdapterBase implements EventListener {
   public final Transform handler;

   public CallbackAdapter(Transform handler) {
      super();
      this.handler = handler;
   }

   @Override
   public final void onEvent(Event event) {
      this.handler.transform(event);
   }
}
