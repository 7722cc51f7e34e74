/*
 * Composable content with two layouts, chosen by which constructor built it. Mode 0 draws a menu
 * of three items built from HomeSectionContent lambdas, with a divider before the third and,
 * unless compact, a tagged toggle item with PlanBadge content. Mode 1 draws the action buttons for
 * one ComputePod: a use button and, for active or paused pods, a power button, both tagged with
 * the pod id. The payload field holds the toggle action in mode 0 and the pod in mode 1, and
 * invoke casts it to match.
 */
package app.core;

public final class ComputePodContent implements ContentFunction {
    public final int mode;
    public final Supplier2 activeIcon;
    public final Supplier2 inactiveIcon;
    public final ThemeColors colors;
    public final Supplier2 offIcon;
    public final boolean compact;
    public final Object payload;
    public final boolean busy;

    /**
     * Mode 0 constructor: payload carries the toggle action that the non-compact menu passes to
     * its last item.
     */
    public ComputePodContent(Supplier2 activeIcon, Supplier2 inactiveIcon, ThemeColors colors, Supplier2 offIcon, boolean compact, Supplier2 toggle, boolean busy) {
        this.mode = 0;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.colors = colors;
        this.offIcon = offIcon;
        this.compact = compact;
        this.payload = toggle;
        this.busy = busy;
    }

    /**
     * Mode 1 constructor: payload carries the ComputePod whose status and podId drive the buttons.
     */
    public ComputePodContent(boolean compact, ComputePod payload, boolean busy, ThemeColors colors, Supplier2 activeIcon, Supplier2 inactiveIcon, Supplier2 offIcon) {
        this.mode = 1;
        this.compact = compact;
        this.payload = payload;
        this.busy = busy;
        this.colors = colors;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.offIcon = offIcon;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ThemeColors colors = this.colors;
        boolean busy = this.busy;
        Object payload = this.payload;
        boolean compact = this.compact;
        BaseModifier modifier = BaseModifier.INSTANCE;
        switch (i) {
            case 0: {
                Supplier2 toggle = (Supplier2) payload;
                DefaultHolder holder = (DefaultHolder) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                holder.getClass();
                // The composer decides from the changed bits whether the body must run. When it
                // does not, skipToGroupEnd keeps the content emitted earlier.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Each rememberLambda call has its own fixed key. The HomeSectionContent
                    // index, 0 to 5, picks the variant used for each leading or trailing slot.
                    ContentBlock leadingFirst = Assertions2.rememberLambda(-506893890, new HomeSectionContent(colors, 0), composer);
                    ContentBlock trailingFirst = Assertions2.rememberLambda(-351282533, new HomeSectionContent(colors, 1), composer);
                    // activeIcon, inactiveIcon and offIcon go, in that order, to the first, second
                    // and third items, always as the second argument of item.
                    MenuItems.item(leadingFirst, this.activeIcon, null, trailingFirst, false, null, null, composer, 3078, 500);
                    ContentBlock leadingSecond = Assertions2.rememberLambda(1736118375, new HomeSectionContent(colors, 2), composer);
                    ContentBlock trailingSecond = Assertions2.rememberLambda(954777092, new HomeSectionContent(colors, 3), composer);
                    MenuItems.item(leadingSecond, this.inactiveIcon, null, trailingSecond, false, null, null, composer, 3078, 500);
                    ColorUtils.divider(null, 0.0F, colors.outline, composer, 0, 3);
                    ContentBlock leadingThird = Assertions2.rememberLambda(-439797946, new HomeSectionContent(colors, 4), composer);
                    ContentBlock trailingThird = Assertions2.rememberLambda(-1221139229, new HomeSectionContent(colors, 5), composer);
                    MenuItems.item(leadingThird, this.offIcon, null, trailingThird, false, null, null, composer, 3078, 500);
                    // Each branch opens a group under its own key, the compact one left empty, so
                    // the composer can tell which branch produced the current content. The toggle
                    // item's modifier carries the tag "ai.bot.toggle".
                    if (!compact) {
                        composer.startGroup(1156260491);
                        Modifier2 toggleModifier = androidx.compose.ui.platform.a.a(modifier, "ai.bot.toggle");
                        MenuItems.item(Assertions2.rememberLambda(198433987, new PlanBadge(busy, colors, 0), composer), toggle, toggleModifier, Assertions2.rememberLambda(1295818080, new PlanBadge(busy, colors, 1), composer), false, null, null, composer, 3462, 496);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1156678836);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComputePod pod = (ComputePod) payload;
                PodStatus status = pod.status;
                String podId = pod.podId;
                long baseColor = colors.outline;
                ItemScope scope = (ItemScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    if (compact) {
                        composer.startGroup(891167954);
                        CornerShape shape = CornerShapes.rounded(999.0f);
                        // The tag is compute.pod.use. plus podId, so each pod's button gets a
                        // distinct tag; pod p1 gives compute.pod.use.p1.
                        Modifier2 useModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2), "compute.pod.use.".concat(podId));
                        // The compact button's action is created once and kept in the composition.
                        // ValueHolder.DEFAULT_ON as the remembered value means nothing is stored
                        // yet; later recompositions reuse the same NoOpAction.
                        Object cached = composer.rememberedValue();
                        if (cached == ValueHolder.DEFAULT_ON) {
                            cached = new NoOpAction(4);
                            composer.updateRememberedValue(cached);
                        }
                        ColorUtils.filledButton((Supplier2) cached, useModifier, false, shape, null, null, null, ColorUtils.compactUseContent, composer, 805306758, 496);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(891603411);
                        // The use button is enabled only for a usable pod while not busy. Its
                        // border uses the accent color for usable pods and the outline color
                        // otherwise.
                        boolean enabled = status.isUsable() && !busy;
                        CornerShape shape = CornerShapes.rounded(999.0f);
                        BorderStroke border = OrderUtils.createBorderStroke(1.0f, status.isUsable() ? colors.accent : baseColor);
                        DrawPadding padding = new DrawPadding(14.0f, 10.0f, 14.0f, 10.0f);
                        Modifier2 useModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2), "compute.pod.use.".concat(podId));
                        ContentBlock content = Assertions2.rememberLambda(1205535511, new PodLabelContent(pod, colors, 2), composer);
                        ColorUtils.outlinedButton(this.activeIcon, useModifier, enabled, shape, null, border, padding, content, composer, 817889280, 304);
                        composer.endGroup(false);
                    }
                    // The power button appears only for active or paused pods. Other statuses emit
                    // an empty group under its own key.
                    if (!status.isActive() && status != PodStatus.PAUSED) {
                        composer.startGroup(893533781);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(892528141);
                        // Active pods get inactiveIcon as the button's first argument and paused
                        // pods get offIcon. The button is disabled while busy, and its tag is
                        // compute.pod.power. plus podId.
                        Supplier2 icon = status.isActive() ? this.inactiveIcon : this.offIcon;
                        CornerShape shape = CornerShapes.rounded(999.0f);
                        BorderStroke border = OrderUtils.createBorderStroke(1.0f, baseColor);
                        DrawPadding padding = new DrawPadding(14.0f, 10.0f, 14.0f, 10.0f);
                        ColorUtils.outlinedButton(icon, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2), "compute.pod.power.".concat(podId)), !busy, shape, null, border, padding, Assertions2.rememberLambda(-752586839, new PodPowerContent(2, colors, pod, busy), composer), composer, 817889280, 304);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
