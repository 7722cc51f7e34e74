/*
 * Boxes one value and delegates equality, hashing and printing to it, so the value must be
 * non-null for equals and hashCode. toString prints a ClosedValue's own text and wraps anything
 * else, so 5 prints as Value(5).
 */
package app.core;

public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
       this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ValueBox) {
         Object value = ((ValueBox)other).value;
           if(this.value.equals(value)) {
            return true;
           }
        }
        return false;
     }

     @Override
     public final int hashCode() {
        return  this.value.hashCode();
     }

     @Override
     public final String toString() {
      Object value = this.value;
      if (value instanceof ClosedValue) {
          return ((ClosedValue)value).toString();
      } else {
         return "Value(" + value + ")";
      }
     }

     public static final ValueBoxCompanion EMPTY = new ValueBoxCompanion();
}
