/*
 * Value object pairing a required old credential with a cleanupPending flag. equals and hashCode
 * use both fields, and toString labels it "End", not the class name.
 */
package app.core;

public final class TransitionEnd {
   public final AccountCredential old;
   public final boolean cleanupPending;

   public TransitionEnd(AccountCredential old, boolean cleanupPending) {
      super();
      // getClass() rejects a null credential with NullPointerException.
      old.getClass();
      this.old = old;
      this.cleanupPending = cleanupPending;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TransitionEnd) {
            TransitionEnd other2 = (TransitionEnd)other;
            if (Equality.equal(this.old, other2.old) && this.cleanupPending == other2.cleanupPending) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The credential hash is scaled by 31 before the flag's hash is added, so swapping the flag
      // changes the result.
      int result = this.old.hashCode() * 31;
      return Boolean.hashCode(this.cleanupPending) + result;
   }

   @Override
   public final String toString() {
      return "End(old=" + this.old + ", cleanupPending=" + this.cleanupPending + ")";
   }
}
