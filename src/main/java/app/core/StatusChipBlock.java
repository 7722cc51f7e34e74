/*
 * Runs AppComponents.StatusChip, or AppComponents.TopBar, again with the same arguments when its
 * restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StatusChipBlock implements Function2 {
    private final boolean topBar;
    private final String text;
    private final Severity severity;
    private final Modifier modifier;
    private final Supplier2 onBackClick;
    private final String testTag;
    private final String subtitle;
    private final ContentFunction content;
    private final int changed;
    private final int defaults;

    public StatusChipBlock(String text, Severity severity, Modifier modifier, String testTag, ContentFunction content, int changed, int defaults) {
        this.topBar = false;
        this.text = text;
        this.severity = severity;
        this.modifier = modifier;
        this.onBackClick = null;
        this.testTag = testTag;
        this.subtitle = null;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public StatusChipBlock(String title, Supplier2 onBackClick, String testTag, String subtitle, ContentFunction actionsContent, int changed, int defaults) {
        this.topBar = true;
        this.text = title;
        this.severity = null;
        this.modifier = null;
        this.onBackClick = onBackClick;
        this.testTag = testTag;
        this.subtitle = subtitle;
        this.content = actionsContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = Bits.updateChangedFlags(changed | 1);
        if (topBar) {
            AppComponents.TopBar(text, onBackClick, testTag, subtitle, content, (Composer) composer, flags, defaults);
        } else {
            AppComponents.StatusChip(text, severity, modifier, testTag, content, (Composer) composer, flags, defaults);
        }
        return UnitValue.INSTANCE;
    }
}
