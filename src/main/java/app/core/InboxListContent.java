/*
 * The inbox panel's list (ChatUtils.RenderInboxPanel): the connect/manage header (ContentRenderer
 * 7), then one card per inbox message of the poller's last snapshot, or a line saying that the
 * messages could not be loaded or that there are none.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class InboxListContent implements Transform, Function1 {
    public final ThemeColors theme;
    public final MutableState started;
    public final InboxRepository model;
    public final Supplier2 onClick;
    public final ReadableState uiState;
    public final int kind;

    public InboxListContent(ThemeColors theme, MutableState started, InboxRepository model, Supplier2 onClick, ReadableState uiState, int kind) {
        this.theme = theme;
        this.started = started;
        this.model = model;
        this.onClick = onClick;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return transform(scope);
    }

    @Override
    public Object transform(Object input) {
        LazyListScope scope = (LazyListScope) input;
        scope.item("header", null, new ContentRenderer(started, model, onClick, theme, 7));
        StatusSnapshot snapshot = (StatusSnapshot) uiState.getValue();
        List<StatusItem> items = snapshot.getItems();
        if (items.isEmpty()) {
            if (!snapshot.isLoading()) {
                // 28: the messages could not be loaded; any higher index: there are none.
                scope.item("empty", null, new MenuContentRenderer(theme, snapshot.isError() ? 28 : 29));
            }
            return UnitValue.INSTANCE;
        }
        scope.items(items.size(), (Function1) index -> items.get((Integer) index).getId(), null,
                (Function4) (itemScope, index, composer, changed) -> {
                    ChatUtils.RenderStatusItem(((InboxItem) items.get((Integer) index)).message, (Composer) composer, 0);
                    return UnitValue.INSTANCE;
                });
        return UnitValue.INSTANCE;
    }
}
