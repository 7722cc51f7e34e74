/*
 * Which kind of client a transport log event says it came from.
 */
package app.core;

public enum ClientType {
    UNKNOWN,
    ANDROID_FIREBASE
}
