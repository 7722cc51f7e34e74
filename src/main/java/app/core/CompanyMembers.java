/*
 * Value object of a company id, a revision number and its member items. Equality requires all
 * three to match, and the items are compared with the list's own equals.
 */
package app.core;

import java.util.ArrayList;

public final class CompanyMembers {
   public final String companyId;
   public final long revision;
   public final ArrayList items;

   public CompanyMembers(String companyId, long revision, ArrayList items) {
      super();
      // Only companyId is null-checked. items is dereferenced by equals and hashCode, so callers
      // must pass a non-null list.
      companyId.getClass();
      this.companyId = companyId;
      this.revision = revision;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompanyMembers) {
            CompanyMembers other2 = (CompanyMembers)other;
            if (Equality.equal(this.companyId, other2.companyId) && this.revision == other2.revision && this.items.equals(other2.items)) {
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
      // The id hash is scaled by 31 and combined with revision, then the items hash is added.
      int result = HashUtils.combineLong(this.companyId.hashCode() * 31, 31, this.revision);
      return this.items.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "CompanyMembers(companyId=" + this.companyId + ", revision=" + this.revision + ", items=" + this.items + ")";
   }
}
