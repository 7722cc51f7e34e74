/*
 * The body of the home screen's host sheet: its title with the refresh and add buttons, a loading
 * line while the hosts load, and one row per host (home.host.option and its id), whose click goes
 * to onItemClick with the host and the sheet's state; a row of the first commit's own among the
 * items (the cloud option) draws itself (the stand-in's clickable takes no long press, so onItemLongClick waits).
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

public final class HostSheetContent implements ContentFunction {
    public final ThemeColors colors;
    public final List items;
    public final boolean loading;
    public final db1 onRefresh;
    public final db1 onAdd;
    public final ModalSheetState sheetState;
    public final sb1 onItemClick;
    public final sb1 onItemLongClick;

    public HostSheetContent(ThemeColors colors, List items, boolean loading, db1 onRefresh, db1 onAdd, ModalSheetState sheetState,
            sb1 onItemClick, sb1 onItemLongClick) {
        this.colors = colors;
        this.items = items;
        this.loading = loading;
        this.onRefresh = onRefresh;
        this.onAdd = onAdd;
        this.sheetState = sheetState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 16.0f, 8.0f), 8.0f, () -> {
            ScreenKit.row(c, EmptyModifier.INSTANCE, 8.0f, () -> {
                ScreenKit.text(c, ScreenKit.string(c, R.string.home_host_sheet_title), ScreenKit.TITLE, colors.textPrimary,
                        new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true));
                ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_refresh), !loading, "home.host.refresh", onRefresh);
                ColorUtils.iconButton(onAdd, ScreenKit.tag("home.host.add"), true, null, WordLabels.ADD, c, 0, 0);
            });
            if (loading) {
                ScreenKit.text(c, ScreenKit.string(c, R.string.desktops_loading), ScreenKit.CAPTION, colors.textSecondary, null);
            }
            for (Object item : items) {
                // A row of the first commit's own (the cloud option) draws itself and takes its own clicks.
                if (item instanceof ContentFunction) {
                    ((ContentFunction) item).invoke(DefaultHolder.INSTANCE, c, 0);
                    continue;
                }
                Supplier2 onClick = () -> onItemClick.e(item, sheetState);
                z72 row = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1.0f), false, null, null, onClick, 15);
                if (item instanceof DeviceInfo) {
                    row = androidx.compose.ui.platform.a.a(row, "home.host.option." + ((DeviceInfo) item).id);
                }
                ScreenKit.text(c, item instanceof DeviceInfo ? ((DeviceInfo) item).name : String.valueOf(item), ScreenKit.BODY, colors.textPrimary,
                        androidx.compose.foundation.layout.c.j(row, 4.0f, 12.0f));
            }
        });
        return UnitValue.INSTANCE;
    }
}
