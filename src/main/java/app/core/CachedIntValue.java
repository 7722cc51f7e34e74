/*
 * Two distinct DelayProvider instances, both built with 11, so only their identity sets them
 * apart.
 */
package app.core;

public final class CachedIntValue extends DelayProvider {
   public static final CachedIntValue FIRST = new CachedIntValue(11);
   public static final CachedIntValue SECOND = new CachedIntValue(11);

   public CachedIntValue(int ordinal) {
      super(ordinal);
   }
}
