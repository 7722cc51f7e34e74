/*
 * The items of the assistant's desktop body (AppHelpers.assistantMessage): the desktop's title and
 * subtitle, the notice of its status when it cannot be used, one item per entry (its name and
 * what it holds), and the model button (onSelectModel).
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

public final class AssistantBodyContent implements ob1 {
    public final DesktopsState state;
    public final DeviceStatus status;
    public final List entries;
    public final db1 onSelectModel;
    public final DeviceInfo device;
    public final ThemeColors colors;
    public final long desktopId;
    public final String title;
    public final String subtitle;
    public final CommandManager store;
    public final ob1 onUploadFile;

    public AssistantBodyContent(DesktopsState state, DeviceStatus status, List entries, db1 onSelectModel, DeviceInfo device, ThemeColors colors,
            long desktopId, String title, String subtitle, CommandManager store, ob1 onUploadFile) {
        this.state = state;
        this.status = status;
        this.entries = entries;
        this.onSelectModel = onSelectModel;
        this.device = device;
        this.colors = colors;
        this.desktopId = desktopId;
        this.title = title;
        this.subtitle = subtitle;
        this.store = store;
        this.onUploadFile = onUploadFile;
    }

    @Override
    public Object h(Object receiver) {
        dx1 scope = (dx1) receiver;
        dx1.a(scope, "header", new rd0(-1101500001, (kotlin.jvm.functions.Function3) (item, composer, changed) -> {
            Composer c = (Composer) composer;
            ScreenKit.text(c, title, ScreenKit.TITLE, colors.textPrimary, null);
            ScreenKit.text(c, subtitle, ScreenKit.CAPTION, colors.textSecondary, null);
            return UnitValue.INSTANCE;
        }, true), 2);
        if (status != null) {
            dx1.a(scope, "status", new rd0(-1101500002, (kotlin.jvm.functions.Function3) (item, composer, changed) -> {
                ListComponents.DesktopStatusNotice(state, "assistant.desktop.status", (gf0) composer, 0);
                return UnitValue.INSTANCE;
            }, true), 2);
        }
        for (Object value : entries) {
            Entry entry = (Entry) value;
            dx1.a(scope, entry.id, new rd0(-1101500003, (kotlin.jvm.functions.Function3) (item, composer, changed) -> {
                Composer c = (Composer) composer;
                ScreenKit.text(c, entry.name, ScreenKit.LABEL, colors.textPrimary, null);
                if (entry.payload != null) {
                    ScreenKit.text(c, entry.payload, ScreenKit.BODY, colors.textSecondary, null);
                }
                return UnitValue.INSTANCE;
            }, true), 2);
        }
        dx1.a(scope, "model", new rd0(-1101500004, (kotlin.jvm.functions.Function3) (item, composer, changed) -> {
            Composer c = (Composer) composer;
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.ai_model), device.online, "assistant.desktop.model", onSelectModel);
            return UnitValue.INSTANCE;
        }, true), 2);
        return UnitValue.INSTANCE;
    }
}
