/*
 * A change to one of the shell's to-do proposals, as DevSession.takeNext receives it.
 */
package app.core;

public final class ProposalUpdate {
}
