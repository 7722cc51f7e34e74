/*
 * Resumption object for ModelCatalogClient.loadRelayConfig. Each resume stores the incoming value,
 * sets the sign bit of flags, and re-enters the owner with this object, which carries the state,
 * result and value slots between suspensions.
 */
package app.core;

public final class RelayConfigContinuation extends Continuation3 {
  public RelayType state;

  public ModelList result;

  public Object value;

  public int flags;

  public final ModelCatalogClient owner;

  public RelayConfigContinuation(ModelCatalogClient modelCatalogClient, Continuation3 continuation) {
    super(continuation);
    this.owner = modelCatalogClient;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.value = object;
    this.flags |= 0x80000000;
    return this.owner.loadRelayConfig(this);
  }
}
