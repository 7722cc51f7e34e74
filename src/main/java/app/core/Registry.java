/*
 * Holds a callback fixed to the shared default instance plus a parent LazyInit; the
 * insertion-ordered entry set and lock are static and shared.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import java.util.LinkedHashSet;

public final class Registry {
   public static final LinkedHashSet entries = new LinkedHashSet<>();
   public static final Object lock = new Object();
   public final Function1 scope;
   public final LazyInit parent;

   public Registry(LazyInit parent) {
      DefaultModifier defaultCallback = DefaultModifier.defaultInstance;
      this.scope = defaultCallback;
      this.parent = parent;
   }
}
