/*
 * The kind that EnumSwitchMapHolder's case table is indexed by; only the fifth constant has a case.
 */
package app.core;

public enum SwitchKind {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH
}
