/*
 * The dictation recognizer's status: idle, listening, refused the microphone, or not available on
 * the device.
 */
package app.core;

public enum SpeechStatus {
    IDLE,
    LISTENING,
    PERMISSION_DENIED,
    UNAVAILABLE
}
