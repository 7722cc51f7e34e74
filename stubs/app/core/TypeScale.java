/*
 * Stand-in for material's Typography under another name that screens cast it to; see Typography.
 */
package app.core;

public abstract class TypeScale extends Typography {
}
