/*
 * Stands in for Bouncy Castle's privileged property lookups: kind 0 reads a security property,
 * any other kind a system property.
 */
package app.core;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyAction implements PrivilegedAction {
    public final String key;
    public final int kind;

    public PropertyAction(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object run() {
        return kind == 0 ? Security.getProperty(key) : System.getProperty(key);
    }
}
