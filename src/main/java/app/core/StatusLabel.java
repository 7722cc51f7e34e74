/*
 * Where a launch from the compute provision sheet stands (StatusStrings gives its words): no
 * template chosen yet, a template chosen, or its pod being made (the compute state's busy mark,
 * which MultiActionTask 3 sets and the provision ends).
 */
package app.core;

public enum StatusLabel {
    CHOOSE,
    READY,
    STARTING
}
