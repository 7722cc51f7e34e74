/*
 * Wraps a PromptSpec as a cache key. Equality and hashing delegate to the spec, and cacheKey
 * renders the spec as one joined string.
 */
package app.core;

public final class PromptKey implements Key3 {
   public final RoomRequest key;

   @Override
   public String cacheKey() {
      // Joins p, category, name and a channel slot with a control-character separator. For
      // example, category a, name b and channel x give p, a, b, cx, while a null channel gives n,
      // so an empty channel (c) stays distinct from no channel.
      RoomRequest spec = this.key;
      String category = spec.category;
      String name = spec.name;
      String channel = spec.channel;
      return JoinUtils.joinToString(Equality.listOf(new String[]{"p", category, name, channel != null ? "c".concat(channel) : "n"}), "\u001e", null, null, null, 62);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PromptKey)) {
         return false;
      } else {
         return Equality.areEqual(this.key, ((PromptKey)other).key);
      }
   }

   @Override
   public int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public String toString() {
      return "Prompt(key=" + this.key + ")";
   }

   public PromptKey(RoomRequest key) {
      // Throws a NullPointerException on a null spec, so the other methods can use key without
      // checks.
      key.getClass();
      this.key = key;
   }
}
