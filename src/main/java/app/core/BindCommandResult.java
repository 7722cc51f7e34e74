/*
 * A checked bind command for a chat platform: the binding it is for, the command text to send
 * and when it expires (milliseconds).
 */
package app.core;

public final class BindCommandResult {
    public final Flow3 binding;
    public final String command;
    public final long expiresAtMillis;

    public BindCommandResult(Flow3 binding, String command, long expiresAtMillis) {
        this.binding = binding;
        this.command = command;
        this.expiresAtMillis = expiresAtMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BindCommandResult)) {
            return false;
        }
        BindCommandResult result = (BindCommandResult) other;
        return Equality.areEqual(binding, result.binding) && command.equals(result.command) && expiresAtMillis == result.expiresAtMillis;
    }

    @Override
    public final int hashCode() {
        return (binding.hashCode() * 31 + command.hashCode()) * 31 + Long.hashCode(expiresAtMillis);
    }
}
