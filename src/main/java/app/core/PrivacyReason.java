/*
 * Why the compute privacy notice is shown: the account enforces private compute.
 */
package app.core;

public enum PrivacyReason {
    PRIVACY_ENFORCED
}
