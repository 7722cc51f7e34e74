/*
 * The checks of the personal task store: ids are lowercase UUIDs, digests unpadded base64url
 * SHA-256, and a failed check is refused with the given StoreError.
 */
package app.core;

public final class StoreChecks {
    public static final BlockedPattern ID_PATTERN = new BlockedPattern("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
    public static final BlockedPattern DEFAULT = ID_PATTERN;
    public static final BlockedPattern DIGEST_PATTERN = new BlockedPattern("[A-Za-z0-9_-]{43}");

    private StoreChecks() {
    }

    public static void check(boolean condition, StoreError error) {
        if (!condition) {
            throw new CancellationError(error);
        }
    }
}
