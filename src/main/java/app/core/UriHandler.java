/*
 * Transform with two behaviours chosen by kind. Kind 0 hands a URI to the owner's handler and
 * returns UnitValue.INSTANCE. Any other kind returns the result of Coroutines.await on the given
 * AuthConfig.
 */
package app.core;

import java.net.URI;

public final class UriHandler implements Transform {
    public final int kind;
    public final UriOwner owner;

    public UriHandler(UriOwner uriOwner, int i) {
        this.kind = i;
        this.owner = uriOwner;
    }

    // Hands uri to the owner's handler (kind 0).
    public final void open(java.net.URI uri) {
        transform(uri);
    }

    public final void open(String uri) {
        open(URI.create(uri));
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                URI uri = (URI) obj;
                this.owner.handler.handle(uri);
                return UnitValue.INSTANCE;
            default:
                AuthConfig authConfig = (AuthConfig) obj;
                return Coroutines.await(authConfig);
        }
    }
}
