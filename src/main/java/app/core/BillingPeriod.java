/*
 * The period a compute pod is billed by, matching the template's hourly, daily and monthly
 * prices. wireName is the server's billing_period value.
 */
package app.core;

public enum BillingPeriod {
    HOURLY("hourly"),
    DAILY("daily"),
    MONTHLY("monthly");

    public final String wireName;

    BillingPeriod(String wireName) {
        this.wireName = wireName;
    }
}
