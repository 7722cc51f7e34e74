/*
 * Pairs a command profile with a network mode. equals compares both fields by identity, and
 * hashCode combines their hashes.
 */
package app.core;

/**
 * Pairs a command profile with the network it applies to.
 */
public final class CommandBoundary {
    public final CommandProfile profile;
    public final NetworkMode network;

    public CommandBoundary(CommandProfile commandProfile, NetworkMode networkMode) {
        this.profile = commandProfile;
        this.network = networkMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandBoundary)) {
            return false;
        }
        CommandBoundary commandBoundary = (CommandBoundary) obj;
        return this.profile == commandBoundary.profile && this.network == commandBoundary.network;
    }

    @Override
    public final int hashCode() {
        // The result is profile's hash times 31 plus network's hash. Both fields must be non-null.
        return this.network.hashCode() + ((this.profile.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "CommandBoundary(profile=" + this.profile + ", network=" + this.network + ')';
    }
}
