/*
 * Holds a bot's author, room id and display name as an immutable value whose equality, hash and
 * text all cover the three strings.
 */
package app.core;

public final class RoomBotMember {
    public final String author;
    public final String displayName;
    public final String roomId;
    // The same three values under the names the room screens read (its text calls them id and name).
    public final String id;
    public final String name;
    public final String signer;

    public RoomBotMember(String author, String roomId, String displayName) {
        // All three strings are checked for null first, so hashCode can call hashCode on them
        // directly.
        ComposerUtil.requireNotNull(author, roomId, displayName);
        this.author = author;
        this.roomId = roomId;
        this.displayName = displayName;
        this.id = roomId;
        this.name = displayName;
        this.signer = author;
    }

    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise every field must match.
        if (this != obj) {
            if (!(obj instanceof RoomBotMember)) {
                return false;
            }
            RoomBotMember other = (RoomBotMember) obj;
            if (!Equality.areEqual(this.author, other.author)) {
                return false;
            }
            if (!Equality.areEqual(this.roomId, other.roomId)) {
                return false;
            }
            if (!Equality.areEqual(this.displayName, other.displayName)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    public final int hashCode() {
        return this.displayName.hashCode() + HashUtils.combine(this.author.hashCode() * 31, this.roomId, 31);
    }

    public final String toString() {
        // The text labels roomId as id and displayName as name, for example
        // RoomBotMember(author=a, id=r, name=n).
        return ComposerUtil.endString(ComposerUtil.startString("RoomBotMember(author=", this.author, ", id=", this.roomId, ", name="), this.displayName, ")");
    }
}
