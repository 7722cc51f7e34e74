/*
 * Holds one shared CacheMap built with argument 0.
 */
package app.core;

public abstract class CacheConstants {
  public static final CacheMap EMPTY_INSTANCE = new CacheMap(0);
}
