/*
 * Stand-in for Kotlin's DurationUnit under the letter name its callers use; ordinals 0 to 6 run
 * from nanoseconds to days.
 */
package app.core;

public enum r01 {
    NANOSECONDS,
    MICROSECONDS,
    MILLISECONDS,
    SECONDS,
    MINUTES,
    HOURS,
    DAYS
}
