/*
 * A person found by a people search: their public id (also read as userId), display name, whether
 * they are already a friend and whether a friend request may be sent.
 */
package app.core;

import java.util.Objects;

public final class Result2 {
    public final String publicId;
    public final String userId;
    public final String displayName;
    public final boolean isFriend;
    public final boolean canRequest;

    public Result2(String publicId, String displayName, boolean isFriend, boolean canRequest) {
        this.publicId = publicId;
        this.userId = publicId;
        this.displayName = displayName;
        this.isFriend = isFriend;
        this.canRequest = canRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Result2)) return false;
        Result2 o = (Result2) other;
        return publicId.equals(o.publicId) && displayName.equals(o.displayName) && isFriend == o.isFriend && canRequest == o.canRequest;
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicId, displayName, isFriend, canRequest);
    }
}
