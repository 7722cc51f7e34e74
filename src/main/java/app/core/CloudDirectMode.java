/*
 * Stateless singleton Mode named "CloudDirect". equals accepts any CloudDirectMode instance, not
 * only INSTANCE, and hashCode is a constant, so extra instances still behave as equal.
 */
package app.core;

public final class CloudDirectMode implements ConnectionTarget {
   public static final CloudDirectMode INSTANCE = new CloudDirectMode();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof CloudDirectMode;
   }

   @Override
   public final int hashCode() {
      // A fixed value keeps hashCode consistent with equals for every instance.
      return 1015376228;
   }

   @Override
   public final String toString() {
      return "CloudDirect";
   }
}
