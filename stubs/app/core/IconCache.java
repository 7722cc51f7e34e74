/*
 * Stand-in for the object that a material icon set is reached through (Icons.Filled and the
 * like) under a name screens hold it by; IconHolder is the one object made.
 */
package app.core;

public interface IconCache {
}
