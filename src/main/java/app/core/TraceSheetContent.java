/*
 * The body of the bot trace sheet: who answered and how many steps it took, each tool step (the
 * trace list of ScreenContent2 kind 0), and a button that copies the steps as text.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torderel.app.R;

public final class TraceSheetContent implements ContentFunction {
    public final ThemeColors colors;
    public final BotTrace trace;
    public final ClipboardAccess clipboard;

    public TraceSheetContent(ThemeColors colors, BotTrace trace, ClipboardAccess clipboard) {
        this.colors = colors;
        this.trace = trace;
        this.clipboard = clipboard;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 16.0f, 8.0f), "home.trace.content"), 8.0f, () -> {
            if (trace.personaName != null) {
                ScreenKit.text(c, trace.personaName, ScreenKit.TITLE, colors.textPrimary, null);
            }
            String summary = ((android.content.res.Resources) c.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalResources))
                    .getString(R.string.home_trace_summary, trace.steps.size());
            ScreenKit.text(c, summary, ScreenKit.CAPTION, colors.textSecondary, null);
            new ScreenContent2(0, trace, colors).invoke(scope, c, 0);
            ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.ai_action_copy), true, "home.trace.copy", () -> {
                copy();
                return UnitValue.INSTANCE;
            });
        });
        return UnitValue.INSTANCE;
    }

    // The steps, one a line: name, input and result.
    private void copy() {
        if (!(clipboard instanceof ClipboardHandle)) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object item : trace.steps) {
            ToolStep step = (ToolStep) item;
            text.append(step.name).append(": ").append(step.input).append(" -> ").append(step.result).append('\n');
        }
        Context context = ((ClipboardHandle) clipboard).context;
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("trace", text));
    }
}
