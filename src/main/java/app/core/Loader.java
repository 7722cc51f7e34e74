package app.core;

/**
 * Produces a value for a request context.
 */
public interface Loader {
    
    /**
     * @param request The request context
     * @return The loaded value
     */
    Object load(RequestContext request);
}
