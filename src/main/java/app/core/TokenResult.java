/*
 * Value holding an auth token, its expiry timestamp and a numeric response code. equals and
 * hashCode treat a null token and response code 0 as "absent" and combine the fields with the
 * multiplier 1000003. toString prints codes 1 to 3 by name.
 */
package app.core;

public final class TokenResult {
    public final int responseCode;
    public final String token;
    public final long expirationTimestamp;

    /**
     * Arguments come in the order code, timestamp, token, which differs from the field order.
     */
    public TokenResult(int responseCode, long timestamp, String str) {
        this.token = str;
        this.expirationTimestamp = timestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult tokenResult) {
            String t = this.token;
            boolean tokenEq = t == null ? tokenResult.token == null : t.equals(tokenResult.token);
            if (tokenEq && this.expirationTimestamp == tokenResult.expirationTimestamp) {
                int i = tokenResult.responseCode;
                int i2 = this.responseCode;
                // Code 0 equals only 0; any other code is compared through
                // ComposerUtil.enumEquals.
                if (i2 == 0 ? i == 0 : ComposerUtil.enumEquals(i2, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        int iHashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long j = this.expirationTimestamp;
        int i = this.responseCode;
        // The long expiry is folded into an int by XOR-ing its high and low halves. For example,
        // 0x100000001 gives 1 ^ 1 = 0.
        return ((iHashCode ^ (((int) (j >>> 32)) ^ ((int) j))) * 1000003) ^ (i != 0 ? ComposerUtil.enumHash(i) : 0);
    }

    public final String toString() {
        String t;
        String tokenStr = "null";
        // 1 prints as OK, 2 as BAD_CONFIG and 3 as AUTH_ERROR. Every other value, including 0,
        // prints "null".
        String n = this.responseCode != 1 ? this.responseCode != 2 ? this.responseCode != 3 ? tokenStr : "AUTH_ERROR" : "BAD_CONFIG" : "OK";
       t = "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", responseCode=" + n + "}";
        return t;
   }
}
