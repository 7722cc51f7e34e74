/*
 * The cloud compute route's stand-by screen (RouteContent): shown while the compute controller is
 * not there yet, a progress bar under the screen's title.
 */
package app.core;

public final class CenteredActionState {
    private CenteredActionState() {
    }

    public static void CloudFakeLoadingScreen(int changed, Composer composer) {
        ScreenKit.column(composer, ScreenKit.tag("cloud.loading"), 12.0f, () -> {
            ScreenKit.text(composer, ScreenKit.string(composer, com.torderel.app.R.string.compute_quick_sheet_title), ScreenKit.TITLE);
            ScreenKit.progress(composer);
        });
    }
}
