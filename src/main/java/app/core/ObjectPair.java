/*
 * Immutable holder pairing two Transform values, fixed at construction and exposed as fields.
 */
package app.core;

public final class ObjectPair {

   public final Transform first;
   public final Transform second;


   public ObjectPair(Transform first, Transform second) {
      this.first = first;
      this.second = second;
   }
}
