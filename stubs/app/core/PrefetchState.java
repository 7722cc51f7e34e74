/*
 * Stand-in for Compose foundation's lazy layout prefetch state: the executor (ou1) its requests
 * go to, and the owner a request reports to; null dispatcher means nothing is prefetched.
 */
package app.core;

public final class PrefetchState {
    public ou1 dispatcher;
    public AssistantService assistant;
}
