/*
 * Three listen scopes in declaration order, with DISALLOWED last.
 */
package app.core;

public enum ListenScope {
    PUBLIC,
    LOOPBACK,
    DISALLOWED;

    private ListenScope() {
    }
}
