/*
 * Stands in for protobuf-lite's MessageInfoFactory (as DataStore bundles it): a source of the
 * schema descriptions of generated message classes.
 */
package app.core;

public interface MessageInfoSource {
}
