/*
 * The shell's voice meeting: whether meetings are turned on and whether the meeting view is up.
 * The call notice is shown only while both hold.
 */
package app.core;

public final class VoiceMeeting {
    public final boolean enabled;
    public final boolean visible;

    public VoiceMeeting(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    // Off and hidden.
    public VoiceMeeting() {
        this(false, false);
    }
}
