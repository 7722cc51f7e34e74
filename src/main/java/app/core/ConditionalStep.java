/*
 * Composable callback that captures two flags, two keys and two actions, then renders them through
 * AppHelpers.DualActionContent when invoked with a Composer.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ConditionalStep implements Function2 {
  public final boolean flagA;

  public final boolean flagB;

  public final String keyA;

  public final String keyB;

  public final Supplier2 onTrue;

  public final Supplier2 onFalse;

  /**
   * The trailing int parameter is accepted but never stored.
   */
  public ConditionalStep(boolean flagA, boolean flagB, String keyA, String keyB, Supplier2 onTrue, Supplier2 onFalse, int i) {
    this.flagA = flagA;
    this.flagB = flagB;
    this.keyA = keyA;
    this.keyB = keyB;
    this.onTrue = onTrue;
    this.onFalse = onFalse;
  }

  @Override
  public final Object invoke(Object object, Object object1) {
    boolean first = this.flagA;
    boolean second = this.flagB;
    String firstKey = this.keyA;
    String secondKey = this.keyB;
    Supplier2 trueAction = this.onTrue;
    Supplier2 falseAction = this.onFalse;
    // Flags are always Bits.updateFlags(1), whatever value is passed in as the second invoke
    // argument.
    int flags = Bits.updateFlags(1);
    Composer composer = (Composer)object;
    ((Integer)object1).getClass();
    AppHelpers.DualActionContent(first, second, firstKey, secondKey, trueAction, falseAction, composer, flags);
    return UnitValue.INSTANCE;
  }
}
