/*
 * Stand-in for the type a copyable markdown text reads Assertions.LocalScope as, under its shrunk
 * name. No owner provides that local, so the text gets null and uses none of its members.
 */
package app.core;

public interface sf3 {
}
