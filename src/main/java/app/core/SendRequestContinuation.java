/*
 * Resumption object for InferenceClient.sendRequest. Its mutable fields are slots that survive
 * between suspensions, and each resume re-enters the owner's method with this object as the only
 * source of state.
 */
package app.core;

public final class SendRequestContinuation extends Continuation3 {
  public String name;

  public byte[] bytes;

  public Transform source;

  public Box left;

  public Box right;

  public Box pivot;

  public int offset;

  public int length;

  public int count;

  public int index;

  public Object result;

  public int flags;

  public final InferenceClient owner;

  public SendRequestContinuation(InferenceClient client, Continuation3 continuation) {
    super(continuation);
    this.owner = client;
  }

  @Override
  public final Object invokeSuspend(Object object) throws ClientException {
    this.result = object;
    // Sets the sign bit of flags before re-entering. The three null arguments mean sendRequest
    // gets its inputs only through this object on this path.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.sendRequest(null, null, null, this);
  }
}
