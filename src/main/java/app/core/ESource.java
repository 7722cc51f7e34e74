/*
 * The two-valued source kind that EnumSwitchMap's case table is indexed by.
 */
package app.core;

public enum ESource {
    FIRST,
    SECOND
}
