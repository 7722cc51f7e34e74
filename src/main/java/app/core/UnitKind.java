/*
 * The unit of a packed text size (sp or em), read from bits 32 to 39 of the packed value; zero
 * means unspecified (ChatUtils.requireSpecified).
 */
package app.core;

public enum UnitKind {
    UNSPECIFIED,
    SP,
    EM
}
