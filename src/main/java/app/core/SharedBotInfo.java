/*
 * An immutable value holding a bot's id, name and target, all three required to be non-null at
 * construction. Two instances are equal when all three fields are equal. hashCode draws on the
 * same three fields, so the class can serve as a map key or set member. The personas' list reads the
 * account's catalogue of them as model entries, whose source is the target.
 */
package app.core;

public final class SharedBotInfo extends ModelEntry {
   public final String id;
   public final String name;
   public final String target;

   public SharedBotInfo(String id, String name, String target) {
      super(id, name, target);
      ComposerUtil.checkAllNotNull(id, name, target);
      this.id = id;
      this.name = name;
      this.target = target;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedBotInfo)) {
         return false;
      } else {
         SharedBotInfo info = (SharedBotInfo)other;
         if (!Equality.areEqual(this.id, info.id)) {
            return false;
         } else if (!Equality.areEqual(this.name, info.name)) {
            return false;
         } else {
            return Equality.areEqual(this.target, info.target);
         }
      }
   }

   @Override
   public final int hashCode() {
      int combined = HashUtils.combine(this.id.hashCode() * 31, this.name, 31);
      return this.target.hashCode() + combined;
   }

   @Override
   public final String toString() {
      // The text starts with SharedIMBot rather than with the class name.
      StringBuilder builder = ComposerUtil.builderOf("SharedIMBot(id=", this.id, ", name=", this.name, ", target=");
      return ComposerUtil.appendAndBuild(builder, this.target, ")");
   }
}
