/*
 * Key of one board field (scope, scope id, field name) in the map of the events that last set it.
 */
package app.core;

import java.util.Objects;

public final class ChangeKey {
    public final String scope;
    public final String scopeId;
    public final String key;

    public ChangeKey(String scope, String scopeId, String key) {
        this.scope = scope;
        this.scopeId = scopeId;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChangeKey)) {
            return false;
        }
        ChangeKey changeKey = (ChangeKey) other;
        return scope.equals(changeKey.scope) && scopeId.equals(changeKey.scopeId) && key.equals(changeKey.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, scopeId, key);
    }
}
