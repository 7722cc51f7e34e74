/*
 * The Compose runtime's composableLambda and rememberComposableLambda under the names some screens
 * call them by (see ComposableBlock.remember), and BackHandler as they call it. traceCounter is
 * androidx.tracing's counter: it sets the platform trace counter where the platform has one.
 */
package app.core;

public final class Cleanup {
    private Cleanup() {
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    public static ContentBlock rememberLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack);
    }

    // sRGB and CAM16 colour matrices and the sRGB transfer curve, for Cam16.
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    // An 8-bit sRGB channel as linear light from 0 to 100.
    public static float linearized(int channel) {
        double normalized = channel / 255.0;
        return (float) ((normalized <= 0.040449936 ? normalized / 12.92 : Math.pow((normalized + 0.055) / 1.055, 2.4)) * 100.0);
    }

    // Compose UI's LocalInspectionMode: true only in a tool's preview, so never here.
    public static final SlotFlow localValue = new SlotFlow(() -> Boolean.FALSE, 1);

    public static void traceCounter(String name, int value) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.setCounter(name, value);
        }
    }

    /** FlowRow under the names the room screens call it by; see Assertions2.flowRow. */
    public static void flowLayout(z72 modifier, Object arrangement, Object alignment, Object maxItems, int option4, int option5,
            Object content, Composer composer, int changed, int defaults) {
        Assertions2.flowRow(modifier, arrangement, alignment, maxItems, option4, option5, content, composer, changed, defaults);
    }

    public static void flowRow(z72 modifier, Object arrangement, Object alignment, Object maxItems, int option4, int option5,
            Object content, Composer composer, int changed, int defaults) {
        Assertions2.flowRow(modifier, arrangement, alignment, maxItems, option4, option5, content, composer, changed, defaults);
    }
}
