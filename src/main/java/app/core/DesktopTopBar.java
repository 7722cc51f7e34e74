/*
 * The desktop screen's top bar (kind 7): the desktop's name (the desktops title while it is not
 * known) over whether it is online, back, and the refresh button (ScreenContent2 kind 11).
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class DesktopTopBar implements Function2 {
    private final DeviceInfo desktop;
    private final db1 onBack;
    private final fj1 feedback;
    private final DesktopViewModel viewModel;

    public DesktopTopBar(DeviceInfo desktop, db1 onBack, fj1 feedback, DesktopViewModel viewModel, int kind) {
        this.desktop = desktop;
        this.onBack = onBack;
        this.feedback = feedback;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String title = desktop != null ? desktop.name : d12.t0(R.string.desktops_title, composer);
            String subtitle = desktop == null ? null
                    : d12.t0(desktop.online ? R.string.desktop_online : R.string.desktop_offline, composer);
            AppComponents.TopBar(title, onBack, "desktop.topbar", subtitle, new ScreenContent2(11, viewModel, feedback),
                    composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
