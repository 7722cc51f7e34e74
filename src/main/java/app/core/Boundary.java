/*
 * A command submitted to a remote desktop as the app tracks it: the desktop it went to, the
 * snapshot that was sent, where it stands, the server's command once it was dispatched, the
 * reason it was refused, and until when a send that got no answer may be retried. UNKNOWN is the
 * state of a submission the app stopped watching: its outcome is not known.
 */
package app.core;

import java.util.Objects;

public final class Boundary {
    public final String deviceId;
    public final String id;
    public final CommandSnapshot snapshot;
    public final CommandState state;
    public final RemoteCommand command;
    public final RejectionReason error;
    public final long retryUntil;

    // A new submission: queued until the server reports its command.
    public Boundary(String deviceId, CommandSnapshot snapshot, long retryUntil) {
        this(deviceId, snapshot, CommandState.QUEUED, null, null, retryUntil);
    }

    public Boundary(String deviceId, CommandSnapshot snapshot, CommandState state, RemoteCommand command, RejectionReason error, long retryUntil) {
        this.deviceId = deviceId;
        this.id = deviceId;
        this.snapshot = snapshot;
        this.state = state;
        this.command = command;
        this.error = error;
        this.retryUntil = retryUntil;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final CommandSnapshot getSnapshot() {
        return snapshot;
    }

    public final RemoteCommand getCommand() {
        return command;
    }

    public final RemoteCommand getDispatch() {
        return command;
    }

    public final long getRetryUntil() {
        return retryUntil;
    }

    public final boolean isObservationStopped() {
        return state == CommandState.UNKNOWN;
    }

    // The same submission, no longer watched: its outcome stays unknown and it is not resent.
    public final Boundary stopped() {
        return new Boundary(deviceId, snapshot, CommandState.UNKNOWN, command, error, 0L);
    }

    public final Boundary timedOut() {
        return stopped();
    }

    // The submission as the server's command reports it; an error there (none is "") is the refusal.
    public final Boundary withCommand(RemoteCommand remoteCommand) {
        RejectionReason reason = remoteCommand.error.isEmpty() ? null : RejectionReason.fromCode(remoteCommand.error);
        return new Boundary(deviceId, snapshot, remoteCommand.state, remoteCommand, reason, retryUntil);
    }

    public final boolean isPending() {
        return error == null && state.isActive();
    }

    public final boolean isBusy() {
        return isPending();
    }

    public final boolean isBlocked() {
        return isPending();
    }

    // The attachment chips' name for it: no attachment is removed while the submission is out.
    public final boolean isClosed() {
        return isPending();
    }

    public final boolean isCompleted() {
        return error == null && command != null && command.state == CommandState.APPLIED;
    }

    public final boolean isFailed() {
        return error != null || state == CommandState.EXPIRED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Boundary)) {
            return false;
        }
        Boundary that = (Boundary) other;
        return deviceId.equals(that.deviceId) && snapshot == that.snapshot && state == that.state && Objects.equals(command, that.command) && error == that.error && retryUntil == that.retryUntil;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(deviceId, snapshot, state, command, error, retryUntil);
    }

    @Override
    public final String toString() {
        return "Boundary(deviceId=" + deviceId + ", snapshot=" + snapshot.id + ", state=" + state + ", command=" + command + ", error=" + error + ", retryUntil=" + retryUntil + ")";
    }
}
