/*
 * Stand-in for Compose UI's UsageByParent as the lookahead pass keeps it (only the value its callers name).
 */
package app.core;

public enum UsageState {
    NotUsed
}
