/*
 * Abstract base that gives each subclass one public, mutable elapsedMillis field.
 */
package app.core;

public abstract class TimeStamped {
    public long elapsedMillis;
}
