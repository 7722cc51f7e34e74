package app.core;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Under the first commit's theme, screens read its type scale: by token through selectFlow, and
// under the names they cast the typography local to (TypeScale's caption, Typography's label).
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeTypographyTest {
    TextStyle byToken;
    TextStyle caption;
    TextStyle label;

    @Test
    public void themeTypeScaleReachesScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            AppTheme2.ApplyTheme(false, new ContentBlock(1, (Function2) (c2, ch) -> {
                Composer composer = (Composer) c2;
                byToken = StateFlowSelectorsKt.selectFlow(TypographyToken.TitleMedium, composer);
                caption = ((TypeScale) composer.consume(TypeScaleLocal.INSTANCE)).caption;
                label = ((Typography) composer.consume(TypographyLocals.LocalTypography)).label;
                return Unit.INSTANCE;
            }, false), (Composer) c, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(AppTheme2.typography.titleMedium, byToken);
        assertSame(AppTheme2.typography.bodySmall, caption);
        assertSame(AppTheme2.typography.labelMedium, label);
    }
}
