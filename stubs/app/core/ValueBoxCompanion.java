/*
 * Stands in for the companion of kotlinx.coroutines' ChannelResult (ValueBox here), under the name
 * its one caller uses; the caller uses no member of it.
 */
package app.core;

public final class ValueBoxCompanion {
}
