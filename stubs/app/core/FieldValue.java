/*
 * Stands in for Compose's TextFieldValue as a core text field holds it.
 */
package app.core;

public abstract class FieldValue {
}
