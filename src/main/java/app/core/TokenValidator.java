/*
 * Checks stored session tokens for expiry against the current time in seconds.
 */
package app.core;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;

    public TokenValidator(SessionTokenService sessionTokenService) {
    }

    public final boolean isExpired(TokenEntry entry) {
        // A token is valid only while now + 3600 ≤ issuedAt + expiresIn. With issuedAt 1000 and
        // expiresIn 3600, it counts as expired from second 1001 on.
        return TextUtils.isEmpty(entry.token) || entry.issuedAt + entry.expiresIn < (System.currentTimeMillis() / 1000L) + 3600L;
    }
}
