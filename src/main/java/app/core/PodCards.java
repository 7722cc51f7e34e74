/*
 * The cards of the compute pods list (ConnectionItemsContent), one per pod kind: a model pod
 * (basic: use its model, pause, resume), a pod of a fixed term (timed: its time left, open the
 * desktop, pause, resume) and a full pod (open the desktop, pause, resume, its details). Each card
 * shows the pod's name, its template's and its status; a selected pod's card is outlined in the
 * accent colour. Pause shows while the pod is active and resume while it is paused.
 */
package app.core;

import android.text.format.DateUtils;

import com.torderel.app.R;

public final class PodCards {
    private PodCards() {
    }

    public static void basic(ComputePod pod, ComputeTemplate template, boolean isCurrentModel, boolean selected, Supplier2 onUse,
            Supplier2 onPause, Supplier2 onResume, Composer composer) {
        card(pod, template, selected, null, composer, () -> {
            ScreenKit.button(composer, isCurrentModel ? ScreenKit.FILLED : ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.ai_model),
                    pod.status.isUsable(), "compute.pod.model.".concat(pod.podId), onUse);
            power(pod, onPause, onResume, composer);
        });
    }

    public static void timed(ComputePod pod, ComputeTemplate template, long now, boolean selected, Supplier2 onOpen, Supplier2 onPause,
            Supplier2 onResume, Composer composer) {
        String left = pod.periodEndsAt == null ? null : DateUtils.formatElapsedTime(Math.max(0L, pod.periodEndsAt - now) / 1000L);
        card(pod, template, selected, left, composer, () -> {
            open(pod, onOpen, composer);
            power(pod, onPause, onResume, composer);
        });
    }

    public static void full(ComputePod pod, ComputeTemplate template, boolean selected, Supplier2 onOpen, Supplier2 onPause,
            Supplier2 onResume, Supplier2 onDetails, Composer composer) {
        card(pod, template, selected, null, composer, () -> {
            open(pod, onOpen, composer);
            power(pod, onPause, onResume, composer);
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.home_action_more), true,
                    "compute.pod.more.".concat(pod.podId), onDetails);
        });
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
                        String status = pod.status.isActive() ? ScreenKit.string(composer, R.string.compute_status_running) : pod.status.name();
                        ScreenKit.text(composer, timeLeft == null ? status : status + " · " + timeLeft, ScreenKit.CAPTION, colors.textSecondary, null);
                        ScreenKit.row(composer, EmptyModifier.INSTANCE, 8.0f, actions);
                    });
                    return UnitValue.INSTANCE;
                }, composer, 0, 0);
    }

    private static void open(ComputePod pod, Supplier2 onOpen, Composer composer) {
        ScreenKit.button(composer, ScreenKit.FILLED, ScreenKit.string(composer, R.string.assistant_desktop_open), pod.status.isUsable(),
                "compute.pod.open.".concat(pod.podId), onOpen);
    }

    private static void power(ComputePod pod, Supplier2 onPause, Supplier2 onResume, Composer composer) {
        if (pod.status.isActive()) {
            ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.compute_action_pause), true,
                    "compute.pod.pause.".concat(pod.podId), onPause);
        } else if (pod.status == PodStatus.PAUSED) {
            ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.compute_action_resume), true,
                    "compute.pod.resume.".concat(pod.podId), onResume);
        }
    }
}
