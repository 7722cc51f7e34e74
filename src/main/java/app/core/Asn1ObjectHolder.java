/*
 * Wraps an Asn1Object: wrap converts it with Asn1Value.fromObject into a new holder, or returns
 * null for null input, and b returns that value.
 */
package app.core;

public final class Asn1ObjectHolder extends org.bouncycastle.asn1.b {
   public Asn1Value value;
   public static Asn1ObjectHolder wrap(Asn1Object object) {
      if (object != null) {
         Asn1Value decoded = Asn1Value.fromObject(object);
         Asn1ObjectHolder holder = new Asn1ObjectHolder();
         holder.value = decoded;
         return holder;
      }
      return null;
   }

   @Override
   public final Asn1Object b() {
      return value;
   }
}
