/*
 * The gateway screen's labels, under the name that screen uses; ResourceMappers holds them.
 */
package app.core;

public final class GatewayStrings {
    private GatewayStrings() {
    }

    public static int phaseLabelRes(GatewayPhase phase) {
        return ResourceMappers.phaseLabelRes(phase);
    }

    public static int errorLabelRes(ApprovalError error) {
        return ResourceMappers.errorLabelRes(error);
    }
}
