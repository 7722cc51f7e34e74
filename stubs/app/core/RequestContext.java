/*
 * Stands in for Compose UI's ModifierLocal: a key that modifier nodes provide values under and
 * read them by (Loader.load, the local maps' accepts and resolve), compared by identity.
 */
package app.core;

public class RequestContext {
}
