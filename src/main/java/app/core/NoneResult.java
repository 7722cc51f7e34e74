/*
 * Singleton result that never succeeds. isSuccess always returns false, and getOrThrow always
 * throws IllegalStateException.
 */
package app.core;

public final class NoneResult extends ModifierLocalMap {
  public static final NoneResult INSTANCE = new NoneResult();

  @Override
  public final boolean isSuccess(RequestContext requestContext) {
    return false;
  }

  @Override
  public final Object getOrThrow(RequestContext requestContext) {
    throw new IllegalStateException("");
  }
}
