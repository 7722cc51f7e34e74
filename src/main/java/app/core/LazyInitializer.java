/*
 * The lazy values of a RemoteDecision, read from its detail text: kind 1 the network mode the
 * command asks for ("Network: on|off"), kind 2 its boundary, the file-access profile ("Sandbox:"
 * or "Profile:" read-only / workspace-write) with that network mode. A value the detail does not
 * state is null.
 */
package app.core;

import java.util.Locale;

public final class LazyInitializer implements Supplier2 {
    public final RemoteDecision decision;
    public final int kind;

    public LazyInitializer(RemoteDecision decision, int kind) {
        this.decision = decision;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            String value = field("network");
            if (value == null) {
                return null;
            }
            if (value.contains("off") || value.contains("disabled") || value.equals("false") || value.equals("none")) {
                return NetworkMode.NETWORK_OFF;
            }
            if (value.contains("on") || value.contains("enabled") || value.equals("true") || value.equals("full")) {
                return NetworkMode.NETWORK_ON;
            }
            return null;
        }
        String profile = field("sandbox");
        if (profile == null) {
            profile = field("profile");
        }
        NetworkMode network = (NetworkMode) decision.lazyAutoAnswer.getValue();
        if (profile == null || network == null) {
            return null;
        }
        if (profile.contains("read-only") || profile.contains("read_only") || profile.contains("readonly")) {
            return new CommandBoundary(CommandProfile.READ_ONLY, network);
        }
        if (profile.contains("write")) {
            return new CommandBoundary(CommandProfile.READ_WRITE, network);
        }
        return null;
    }

    // The lowercased value of the first "name: value" line of the detail with that name.
    private String field(String name) {
        for (String line : decision.detail.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim().toLowerCase(Locale.ROOT);
            }
        }
        return null;
    }
}
