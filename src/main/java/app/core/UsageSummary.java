/*
 * Usage totals of an account: the number of requests and the tokens they used.
 */
package app.core;

public final class UsageSummary {
    public final long requests;
    public final long totalTokens;

    public UsageSummary(long requests, long totalTokens) {
        this.requests = requests;
        this.totalTokens = totalTokens;
    }
}
