/*
 * A gateway node's id with the access token that node connects with; the id is also read as
 * nodeId and the token as accessToken.
 */
package app.core;

public final class AuthToken {
    public final String nodeId;
    public final String id;
    public final TokenInfo token;
    public final TokenInfo accessToken;

    public AuthToken(String nodeId, TokenInfo token) {
        this.nodeId = nodeId;
        this.id = nodeId;
        this.token = token;
        this.accessToken = token;
    }
}
