/*
 * The roster input that RosterRepository.updateRoster keeps across a suspension.
 */
package app.core;

public interface RosterInput {
}
