/*
 * Adapts a two-argument Function2 and a one-argument Transform into a Transformer. transform
 * passes the scope and value to the host, while reverse applies the Transform to the value alone.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LambdaPair implements Transformer {
  public final Function2 delegate;
  public final Transform transform;

  @Override
  public final Object transform(OutputScope scope, Object value) {
    return delegate.invoke(scope, value);
  }

  @Override
  public final Object reverse(Object value) {
    Transform transform = this.transform;
    return transform.transform(value);
  }

  public LambdaPair(Function2 delegate, Transform transform) {
    super();
    this.delegate = delegate;
    this.transform = transform;
  }
}
