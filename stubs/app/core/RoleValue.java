/*
 * Stand-in for the Role semantics property value as the merge policy passes it on.
 */
package app.core;

public interface RoleValue {
}
