/*
 * The cards of the compute pods list (ConnectionItemsContent), one per pod kind: a model pod
 * (basic: use its model), a pod of a fixed term (timed: its time left, open the desktop) and a
 * full pod. Each card shows the pod's name, its template's and its status in words, then the pod's
 * action row (PodSheetLambda 1: SSH access, pause or resume, release); a selected pod's card (one
 * with an action in flight) is outlined in the accent colour and its row is held. The full card is
 * handed the row's four actions; the others are handed pause and resume, and take the SSH access
 * and the release from ACTIONS, which the compute screen provides.
 */
package app.core;

import android.text.format.DateUtils;

import com.torderel.app.R;

public final class PodCards {
    private PodCards() {
    }

    /** A pod's SSH access and release actions, as a Transform from the pod to the two of them. */
    public static final s01 ACTIONS = new s01(null, 0);

    public static void basic(ComputePod pod, ComputeTemplate template, boolean isCurrentModel, boolean selected, Supplier2 onUse,
            Supplier2 onPause, Supplier2 onResume, Composer composer) {
        card(pod, template, selected, null, composer, () -> {
            ScreenKit.button(composer, isCurrentModel ? ScreenKit.FILLED : ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.ai_model),
                    pod.status.isUsable(), "compute.pod.model.".concat(pod.podId), onUse);
            row(pod, selected, onPause, onResume, composer);
        });
    }

    public static void timed(ComputePod pod, ComputeTemplate template, long now, boolean selected, Supplier2 onOpen, Supplier2 onPause,
            Supplier2 onResume, Composer composer) {
        String left = pod.periodEndsAt == null ? null : DateUtils.formatElapsedTime(Math.max(0L, pod.periodEndsAt - now) / 1000L);
        card(pod, template, selected, left, composer, () -> {
            open(pod, onOpen, composer);
            row(pod, selected, onPause, onResume, composer);
        });
    }

    public static void full(ComputePod pod, ComputeTemplate template, boolean selected, Supplier2 onSsh, Supplier2 onPause,
            Supplier2 onResume, Supplier2 onRelease, Composer composer) {
        card(pod, template, selected, null, composer, () -> new PodSheetLambda(selected, pod,
                (ThemeColors) composer.consume(ThemeLocals.colors), onSsh, onPause, onResume, onRelease).invoke(null, composer, 0));
    }

    private static void card(ComputePod pod, ComputeTemplate template, boolean selected, String timeLeft, Composer composer, Runnable actions) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        BorderStroke border = OrderUtils.createBorderStroke(1.0f, selected ? colors.accent : colors.outline);
        z72 modifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1.0f), "compute.pod.".concat(pod.podId));
        Surfaces.surface(modifier, CornerShapes.rounded(12.0f), colors.surface, colors.textPrimary, 0.0f, 0.0f, border,
                (kotlin.jvm.functions.Function2) (c, changed) -> {
                    ScreenKit.column(composer, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 14.0f, 10.0f), 6.0f, () -> {
                        ScreenKit.text(composer, pod.displayName, ScreenKit.TITLE, colors.textPrimary, null);
                        if (template != null) {
                            ScreenKit.text(composer, template.displayNameEn, ScreenKit.CAPTION, colors.textSecondary, null);
                        }
                        String status = ScreenKit.string(composer, StatusStrings.podStatusResId(pod.status));
                        ScreenKit.text(composer, timeLeft == null ? status : status + " · " + timeLeft, ScreenKit.CAPTION, colors.textSecondary, null);
                        actions.run();
                    });
                    return UnitValue.INSTANCE;
                }, composer, 0, 0);
    }

    private static void open(ComputePod pod, Supplier2 onOpen, Composer composer) {
        ScreenKit.button(composer, ScreenKit.FILLED, ScreenKit.string(composer, R.string.assistant_desktop_open), pod.status.isUsable(),
                "compute.pod.open.".concat(pod.podId), onOpen);
    }

    private static void row(ComputePod pod, boolean selected, Supplier2 onPause, Supplier2 onResume, Composer composer) {
        Supplier2[] actions = (Supplier2[]) ((Transform) composer.consume(ACTIONS)).transform(pod);
        new PodSheetLambda(selected, pod, (ThemeColors) composer.consume(ThemeLocals.colors), actions[0], onPause, onResume, actions[1])
                .invoke(null, composer, 0);
    }
}
