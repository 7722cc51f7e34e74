/*
 * Fills a list scope with the account panel's keyed rows in a fixed order: balance pool, two
 * settings rows, optional error and notice banners, exactly one main-content row chosen from the
 * panel state, then team spend and a bottom spacer. Everything it needs is captured in final
 * fields at construction. Most decisions, however, read the current PanelState from uiState at the
 * moment transform runs. Each row wraps a content object, built from those fields, in a
 * ComposableBlock.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AccountPanelBuilder implements Transform {
    public final ArrayList resources;
    public final long amount;
    public final AttachmentList attachments;
    public final AuthSession session;
    public final MutableState uiState;
    public final ValueState valueState;
    public final SessionController controller;
    public final ThemeColors colors;
    public final String text;
    public final MutableState emptyState;
    public final Map map;
    public final ChatMessage message;
    public final Transform onAction;
    public final MutableState expandedState;
    public final List teamSpendItems;

    public AccountPanelBuilder(ArrayList resources, long amount, AttachmentList attachments, AuthSession session, MutableState uiState, ValueState valueState, SessionController controller, ThemeColors colors, String text, MutableState emptyState, Map map, ChatMessage message, Transform onAction, MutableState expandedState, List teamSpendItems) {
        this.resources = resources;
        this.amount = amount;
        this.attachments = attachments;
        this.session = session;
        this.uiState = uiState;
        this.valueState = valueState;
        this.controller = controller;
        this.colors = colors;
        this.text = text;
        this.emptyState = emptyState;
        this.map = map;
        this.message = message;
        this.onAction = onAction;
        this.expandedState = expandedState;
        this.teamSpendItems = teamSpendItems;
    }

    @Override
    public final Object transform(Object param) {
        ListScope scope = (ListScope) param;
        MutableState uiState = this.uiState;
        SessionController controller = this.controller;
        BalancePoolContent balancePool = new BalancePoolContent(amount, attachments, session, uiState, valueState);
        ListScope.item(scope, "balance_pool", new ComposableBlock(587176198, balancePool, true), 2);
        // One SettingsRowContent class serves both settings rows; the trailing 0 or 1 selects
        // which row it renders.
        SettingsRowContent privacy = new SettingsRowContent(controller, uiState, 0);
        ListScope.item(scope, "strict_privacy", new ComposableBlock(2141833469, privacy, true), 2);
        SettingsRowContent tabs = new SettingsRowContent(controller, uiState, 1);
        ListScope.item(scope, "pillar_tabs", new ComposableBlock(1913043518, tabs, true), 2);
        // The error and notice rows are added only when the state carries a value, so a null error
        // just leaves its row out.
        ComputeErrorCode error = ((ChatState) uiState.getValue()).error;
        if (error != null) {
            ScreenContent2 content = new ScreenContent2(4, error, controller);
            ListScope.item(scope, "error", new ComposableBlock(1338593897, content, true), 2);
        }
        PrivacyReason notice = ((ChatState) uiState.getValue()).notice;
        if (notice != null) {
            ScreenContent2 content = new ScreenContent2(5, notice, controller);
            ListScope.item(scope, "notice", new ComposableBlock(-850118777, content, true), 2);
        }
        boolean loaded = ((ChatState) uiState.getValue()).loaded;
        // The loading row shows only before the first load completes; once loaded is true, a
        // reload with loading true falls through to the checks below.
        if (!loaded && ((ChatState) uiState.getValue()).loading) {
            MenuContentRenderer content = new MenuContentRenderer(colors, 20);
            ListScope.item(scope, "loading", new ComposableBlock(-396463562, content, true), 2);
        } else if (((ChatState) uiState.getValue()).unsupported) {
            UnsupportedContent content = new UnsupportedContent(controller, 0);
            ListScope.item(scope, "unsupported", new ComposableBlock(144232095, content, true), 2);
        } else {
            boolean v2Enabled = ((ChatState) uiState.getValue()).settings.v2Enabled;
            // MODEL_POD mode shows content even when v2 is disabled; any other mode with v2Enabled
            // false gets the v2_disabled message instead.
            if (!v2Enabled && ((ChatState) uiState.getValue()).mode != ModelMode.MODEL_POD) {
                TextColorContent content = new TextColorContent(text, colors, 3);
                ListScope.item(scope, "v2_disabled", new ComposableBlock(1378296382, content, true), 2);
            } else {
                // The empty check uses the resources list captured at construction, not anything
                // in uiState.
                if (resources.isEmpty()) {
                    ComposeLambda3 content = new ComposeLambda3(4, text, uiState, emptyState);
                    ListScope.item(scope, "empty", new ComposableBlock(-1682606627, content, true), 2);
                } else {
                    ConnectionItemsContent content = new ConnectionItemsContent(resources, colors, map, message, attachments, onAction, controller, amount, uiState, expandedState, 0);
                    ListScope.item(scope, "resource_group", new ComposableBlock(-1268067777, content, true), 2);
                }
            }
        }
        // Team spend and the bottom spacer are added on every path, after the main content.
        TeamSpendContent teamSpend = new TeamSpendContent(0, teamSpendItems);
        ListScope.item(scope, "team_spend", new ComposableBlock(1684253567, teamSpend, true), 2);
        ListScope.item(scope, "bottom_space", ColorUtils.bottomSpace, 2);
        return UnitValue.INSTANCE;
    }
}
