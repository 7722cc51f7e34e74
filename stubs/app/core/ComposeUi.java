/*
 * Compose UI helpers that screens call around emitting a node, under the names they use:
 * materialize (Compose's Composer.materialize) replaces each composed element of a modifier by
 * the elements its factory makes at this place in the composition; composed makes such an
 * element; collect is collectAsState for a StateFlow.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeUi {
    /** The label of the messenger verify button. */
    public static final ContentBlock DEFAULT_CONTENT = new ContentBlock(-1414557250,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.im_verify), false);

    /** The powers of ten from 1 to 10^9 (kotlinx-datetime's, for fractions of a second). */
    public static final int[] DIVISORS = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    private ComposeUi() {
    }

    /** An error notice with a button that dismisses it. */
    public static void errorMessage(String message, Supplier2 onDismiss, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 4.0f, () -> {
            ScreenKit.text(composer, message, ScreenKit.BODY);
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, com.torderel.app.R.string.action_dismiss),
                    true, null, onDismiss);
        });
    }

    public static Modifier materialize(Composer composer, z72 modifier) {
        ArrayList elements = new ArrayList();
        modifier.collectElements(elements);
        boolean composed = false;
        for (Object element : elements) {
            composed |= element instanceof ComposedElement;
        }
        if (!composed) {
            return modifier instanceof Modifier ? (Modifier) modifier : EmptyModifier.INSTANCE.then(modifier);
        }
        composer.startReplaceGroup(1219399079);
        Modifier result = EmptyModifier.INSTANCE;
        for (Object element : elements) {
            if (element instanceof ComposedElement) {
                Function3 factory = ((ComposedElement) element).factory;
                composer.startReplaceGroup(factory.getClass().getName().hashCode());
                z72 made = (z72) factory.invoke(EmptyModifier.INSTANCE, composer, 0);
                result = result.then(materialize(composer, made));
                composer.endReplaceGroup();
            } else {
                result = result.then((z72) element);
            }
        }
        composer.endReplaceGroup();
        return result;
    }

    public static Modifier materializeModifier(Composer composer, z72 modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier composeModifier(Composer composer, z72 modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier applyModifier(Composer composer, z72 modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier composed(z72 modifier, Function3 factory) {
        return modifier.then(new ComposedElement(factory));
    }

    public static ParcelableMutableState collect(StateFlow flow, Composer composer) {
        return Effects.collectAsState(flow, composer);
    }

    /** kotlinx.coroutines' MutableStateFlow(value), under the names its callers use. */
    public static kotlinx.coroutines.flow.MutableStateFlow stateFlowOf(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    public static kotlinx.coroutines.flow.MutableStateFlow toMutableStateFlow(Object value) {
        return stateFlowOf(value);
    }

    public static kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow(Object value) {
        return stateFlowOf(value);
    }

    /** Appends value as two digits, a leading zero below 10 (kotlinx-datetime's ISO formatting). */
    public static void appendTwoDigits(StringBuilder out, StringBuilder unused, int value) {
        if (value < 10) {
            out.append('0');
        }
        out.append(value);
    }

    /** BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines); see xo1.d. */
    public static void renderText(String text, z72 modifier, kv3 style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed) {
        xo1.d(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, changed);
    }

    // The string field at name of a JSON object, or null when absent, null or not a string.
    public static String optString(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    /** A settings section's row with the label, which runs onClick when tapped. */
    public static void labeledAction(SectionScope scope, String label, Supplier2 onClick, Composer composer, int changed) {
        ComposeHelper.actionRow(label, null, onClick, composer, changed);
    }

    /** A settings section's row with the action's status, which hands the status on when tapped. */
    public static void actionStatusSection(SectionScope scope, ActionStatus status, Transform onAction, Composer composer, int changed) {
        ComposeHelper.actionRow(String.valueOf(status), null, () -> onAction.transform(status), composer, changed);
    }

    /** Compose UI's SimpleStack, the popup's content holder: the content in one node with the modifier, each child at the top start. */
    public static void provide(Modifier modifier, Object content, Composer composer, int changed) {
        Layouts.layout(composer, modifier, BoxPolicies.box(Alignment.TOP_START, false), content);
    }

    /** kotlinx.coroutines' MutableStateFlow(value), as SessionController makes its state. */
    public static kotlinx.coroutines.flow.MutableStateFlow createStateFlow(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** The text input service's value as the extracted text an IME asked for (Compose's toExtractedText). */
    public static android.view.inputmethod.ExtractedText toExtractedText(EditingValue value) {
        android.view.inputmethod.ExtractedText out = new android.view.inputmethod.ExtractedText();
        out.text = value.content.text;
        out.startOffset = 0;
        out.partialEndOffset = value.content.text.length();
        out.partialStartOffset = -1;
        out.selectionStart = PackedRange.start(value.selection);
        out.selectionEnd = PackedRange.end(value.selection);
        out.flags = value.content.text.indexOf('\n') < 0 ? android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE : 0;
        return out;
    }

    /**
     * The strict private mode switch of the compute screens: on while privacy is enabled; it can be
     * turned while nothing is in flight (the controller refuses turning it off while private
     * providers hold it on).
     */
    public static void privacyToggle(boolean enabled, boolean busy, boolean hasProviders, CompletionHandler onToggle,
            String testTag, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 2.0f, () -> {
            ScreenKit.switchRow(composer, ScreenKit.string(composer, com.torderel.app.R.string.compute_strict_private_title), enabled,
                    !busy, testTag, onToggle::invoke);
            ScreenKit.text(composer, ScreenKit.string(composer, com.torderel.app.R.string.compute_strict_private_mobile_sub),
                    ScreenKit.CAPTION);
        });
    }

    // The compute pods list's cards; see PodCards.
    public static void PodCardBasic(ComputePod pod, ComputeTemplate template, boolean isCurrentModel, boolean selected, Supplier2 onUse,
            Supplier2 onPause, Supplier2 onResume, Composer composer, int changed) {
        PodCards.basic(pod, template, isCurrentModel, selected, onUse, onPause, onResume, composer);
    }

    public static void PodCardTimed(ComputePod pod, ComputeTemplate template, long now, boolean selected, Supplier2 onOpen,
            Supplier2 onPause, Supplier2 onResume, Composer composer, int changed) {
        PodCards.timed(pod, template, now, selected, onOpen, onPause, onResume, composer);
    }

    /** PodCardTimed under the name its restart block (PodSectionLambda) calls. */
    public static void PodSection(ComputePod pod, ComputeTemplate template, long now, boolean selected, Supplier2 onOpen,
            Supplier2 onPause, Supplier2 onResume, Composer composer, int changed) {
        PodCardTimed(pod, template, now, selected, onOpen, onPause, onResume, composer, changed);
    }

    public static void PodCard(ComputePod pod, ComputeTemplate template, boolean selected, Supplier2 onOpen, Supplier2 onPause,
            Supplier2 onResume, Supplier2 onDetails, Composer composer, int changed) {
        PodCards.full(pod, template, selected, onOpen, onPause, onResume, onDetails, composer);
    }

    /** A desktop conversation's composer (DesktopComposer). */
    public static void renderComposer(CommandManager commands, DesktopsState state, RoomRequest request, String hint, z72 modifier,
            int minLines, boolean withDevice, Composer composer, int changed, int defaults) {
        DesktopComposer.render(commands, state, request, hint, modifier, minLines, withDevice, composer, changed, defaults);
    }

    /** renderComposer under the name its restart (ScopeInvoker kind 1) calls it by. */
    public static void commandPanel(CommandManager commands, DesktopsState state, RoomRequest request, String hint, Modifier2 modifier,
            int minLines, boolean withDevice, Composer composer, int changed, int defaults) {
        renderComposer(commands, state, request, hint, modifier, minLines, withDevice, composer, changed, defaults);
    }

    /** A desktop's title: its name (no workspace or thread narrows it here). */
    public static String desktopTitle(DeviceInfo device, Object workspace, Object thread, Composer composer, int changed) {
        return device.name;
    }

    /** A desktop's subtitle: whether it is online. */
    public static String desktopSubtitle(DeviceInfo device, Object workspace, Composer composer, int changed) {
        return ScreenKit.string(composer, device.online ? com.torderel.app.R.string.desktop_online : com.torderel.app.R.string.desktop_offline);
    }
}
