/*
 * Small composables of AppHelpers2's desktop, gateway and avatar screens, picked by kind: the
 * restart blocks of ProjectHeader (22), SessionsSection (24), ApprovalCard (25) and SessionPanel
 * (26), which run them again with the same arguments; the gateway panel's top bar (23: the title,
 * the connection phase with the host under it, and back); and the avatar confirmation's text (4):
 * the quote's price when it asks to pay, in the app's money format (AppHelpers.formatAccountBalance);
 * no file gives a text for a reset or a discard.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class PanelParts implements Function2 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int kind;

    public PanelParts(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    public PanelParts(int kind, Object first, Object second) {
        this(first, second, 0, kind);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        gf0 composer = (gf0) composerArg;
        int flags = Bits.updateChangedFlags(changed | 1);
        switch (kind) {
            case 22:
                AppHelpers2.ProjectHeader((Entry) first, (db1) second, composer, flags);
                break;
            case 24:
                AppHelpers2.SessionsSection((GatewayViewModel) first, (GatewayState) second, composer, flags);
                break;
            case 25:
                AppHelpers2.ApprovalCard((ApprovalRequest) first, (ob1) second, composer, flags);
                break;
            case 26:
                AppHelpers2.SessionPanel((GatewayViewModel) first, (db1) second, composer, flags);
                break;
            case 23: {
                int bits = ((Integer) changedArg).intValue();
                if (composer.S(bits & 1, (bits & 3) != 2)) {
                    GatewayState state = (GatewayState) ((ja2) second).getValue();
                    String title = StringResources_androidKt.stringResource(R.string.gateway_title, composer);
                    String phase = StringResources_androidKt.formattedStringResource(
                            ResourceMappers.phaseLabelRes(state.phase), new Object[]{state.host}, composer);
                    AppComponents.TopBar(title, (db1) first, "gateway.topbar", phase, null, composer, 0, 16);
                } else {
                    composer.V();
                }
                break;
            }
            case 4: {
                int bits = ((Integer) changedArg).intValue();
                if (composer.S(bits & 1, (bits & 3) != 2)) {
                    if (first != null) {
                        String price = AppHelpers.formatAccountBalance(new AccountBalance(((ProviderItem) first).amountMicrousd), composer);
                        pu3.b(price, androidx.compose.ui.platform.a.a(w72.J, "avatar.price"), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 48, 0, 131068);
                    }
                } else {
                    composer.V();
                }
                break;
            }
            default: {
                int bits = ((Integer) changedArg).intValue();
                if (!composer.S(bits & 1, (bits & 3) != 2)) {
                    composer.V();
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
