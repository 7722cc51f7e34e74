/*
 * The gateway's activity as the status screen reads it; DecisionStatus is the one kind.
 */
package app.core;

public interface GatewayActivity {
    int ordinal();
}
