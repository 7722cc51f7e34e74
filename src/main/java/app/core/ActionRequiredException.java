/*
 * Ends a request that cannot go on until the user acts, e.g. signs in again after signing out in
 * the middle of a streamed reply.
 */
package app.core;

public final class ActionRequiredException extends IllegalStateException {
    public final RequiredAction action;

    public ActionRequiredException(RequiredAction action) {
        super("Action required: " + action);
        this.action = action;
    }
}
