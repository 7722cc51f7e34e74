/*
 * The state ActionTask's health kind hands on with its record: the request it stands for.
 */
package app.core;

public final class HealthState {
    public final Request request;

    public HealthState(Request request) {
        this.request = request;
    }
}
