/*
 * The privacy settings under which a transport log event was recorded.
 */
package app.core;

public abstract class PrivacyContext {
}
