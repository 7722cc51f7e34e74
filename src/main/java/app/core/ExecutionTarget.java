/*
 * Where the shell runs what is sent: in the cloud at once, or end-to-end encrypted on a desktop of
 * the same account. DevSession sets it with the selected ConnectionTarget.
 */
package app.core;

public enum ExecutionTarget {
    CLOUD_INSTANT, MY_DESKTOP_E2EE;
}
