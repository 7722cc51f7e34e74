/*
 * The address of a gateway whose node tokens the credential store keeps.
 */
package app.core;

import java.net.URI;

public final class GatewayEndpoint {
    public final URI uri;

    public GatewayEndpoint(URI uri) {
        this.uri = uri;
    }
}
