/*
 * Accepts a code point only when its Character.getType category is absent from the list; with an
 * empty list every code point is accepted.
 */
package app.core;

import java.util.ArrayList;
import java.util.function.IntPredicate;

public final class CharTypeFilter implements IntPredicate {
  public final ArrayList nonListedTypes;

  public CharTypeFilter(ArrayList arrayList) {
    this.nonListedTypes = arrayList;
  }

  @Override
  public final boolean test(int value) {
    return !this.nonListedTypes.contains(Integer.valueOf(Character.getType(value)));
  }
}
