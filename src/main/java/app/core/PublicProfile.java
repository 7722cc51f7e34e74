/*
 * A person known only by their public profile, as the social server lists them: public id and
 * display name.
 */
package app.core;

public final class PublicProfile {
    public final String publicId;
    public final String displayName;

    public PublicProfile(String publicId, String displayName) {
        this.publicId = publicId;
        this.displayName = displayName;
    }
}
