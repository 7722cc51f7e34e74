/*
 * Immutable value object for a chat message's routing header: team, channel, id, sender and key
 * version. toJsonObject writes these five fields plus a fixed kind of "chat" and a version of 1.
 * equals and hashCode compare exactly the same five fields, so equal headers always serialize to
 * identical JSON.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChatHeader {
   public final String team;
   public final String channel;
   public final String id;
   public final String from;
   public final int keyVersion;

   public ChatHeader(int keyVersion, String team, String channel, String id, String from) {
      super();
      // getClass() on each string throws NullPointerException for a null argument, before any
      // field is assigned.
      team.getClass();
      channel.getClass();
      id.getClass();
      from.getClass();
      this.team = team;
      this.channel = channel;
      this.id = id;
      this.from = from;
      this.keyVersion = keyVersion;
   }

   public final kotlinx.serialization.json.JsonObject toJsonObject() {
      JsonObjectBuilder builder = new JsonObjectBuilder();
      JsonBuilders.putString(builder, "team", this.team);
      JsonBuilders.putString(builder, "channel", this.channel);
      JsonBuilders.putString(builder, "id", this.id);
      JsonBuilders.putString(builder, "from", this.from);
      // keyVersion is written as a number, unlike the four string fields.
      builder.put("keyVersion", JsonElements.of(this.keyVersion));
      // kind and v are constants, not stored fields, so every header serializes with the same two
      // values.
      JsonBuilders.putString(builder, "kind", "chat");
      builder.put("v", JsonElements.of(1));

      return builder.build();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatHeader)) {
         return false;
      } else {
         ChatHeader other2 = (ChatHeader) other;
         if (!Equality.equal(this.team, other2.team)) {
            return false;
         } else if (!Equality.equal(this.channel, other2.channel)) {
            return false;
         } else if (!Equality.equal(this.id, other2.id)) {
            return false;
         } else if (!Equality.equal(this.from, other2.from)) {
            return false;
         } else {
            return this.keyVersion == other2.keyVersion;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The team hash is multiplied by 31 and each later field is folded in with the same factor.
      // keyVersion is added last without a multiplier.
      int result = HashUtils.combine(this.team.hashCode() * 31, this.channel, 31);
      result = HashUtils.combine(result, this.id, 31);
      result = HashUtils.combine(result, this.from, 31);
      return Integer.hashCode(this.keyVersion) + result;
   }

   @Override
   public final String toString() {
      return "ChatHeader(team=" + this.team + ", channel=" + this.channel + ", id=" + this.id + ", from=" + this.from + ", keyVersion=" + this.keyVersion + ")";
   }
}
