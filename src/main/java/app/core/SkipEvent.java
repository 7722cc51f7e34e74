/*
 * A relay frame that ChatSync takes and skips: it changes nothing and is not acknowledged.
 */
package app.core;

public final class SkipEvent implements SyncEvent {
}
