/*
 * Stand-in for protobuf-lite's ExtensionRegistryLite: the extensions a parse may meet.
 */
package app.core;

public class ExtensionRegistry {
}
