/*
 * Renders one of two composable bodies, chosen by which constructor built the instance and
 * recorded in mode. Mode 0 lays out the compute provision sheet: a column with the sheet title,
 * the pod status text, and either an empty-templates hint or a template list driven by a
 * TemplateListAction. Mode 1 lays out a pod's action row: an SSH button, a pause or resume button
 * while the pod is running or paused, and a release button until the pod is released, failed or
 * releasing. The Object fields are shared by both modes and cast back to each mode's own types
 * inside invoke.
 */
package app.core;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.Map;

import app.core.cp;
import app.core.fq;
import app.core.gf0;
import app.core.jj1;
import app.core.kv3;
import app.core.nb0;
import app.core.w72;
import app.core.z72;

public final class PodSheetLambda implements ContentFunction {
    /**
     * Theme colours read by both modes for text, outlines and button contents.
     */
    public final ThemeColors podState;
    public final int mode;
    /**
     * A StatusLabel in mode 0 and a ComputePod in mode 1.
     */
    public final Object pod;
    /**
     * The template ArrayList in mode 0; the SSH action in mode 1.
     */
    public final Object templateList;
    /**
     * The status Map in mode 0; the pause action in mode 1.
     */
    public final Object statusMap;
    /**
     * The Transform in mode 0; the release action in mode 1.
     */
    public final Object onAction;
    /**
     * The title String in mode 0; the resume action in mode 1.
     */
    public final Object title;
    /**
     * In mode 1 a true value disables the SSH, power and release buttons; in mode 0 it is handed
     * to TemplateListAction.
     */
    public final boolean isReleased;

    public PodSheetLambda(ThemeColors themeColors, StatusLabel statusLabel, ArrayList arrayList, Map map, String str, boolean released, Transform transform) {
        this.mode = 0;
        this.podState = themeColors;
        this.pod = statusLabel;
        this.templateList = arrayList;
        this.statusMap = map;
        this.title = str;
        this.isReleased = released;
        this.onAction = transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        w72 companion = w72.J;
        switch (i) {
            case 0: {
                StatusLabel statusLabel = (StatusLabel) this.pod;
                ArrayList list = (ArrayList) this.templateList;
                Map map = (Map) this.statusMap;
                String str = (String) this.title;
                Transform transform = (Transform) this.onAction;
                gf0 composer = (gf0) obj2;
                int intValue = (Integer) obj3;
                // The second argument is false only when bits 0 and 4 of the flags read 16 (bit 4
                // set, bit 0 clear); when the call returns false, only composer.V() runs.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    z72 sheetModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.c.k(CollabUtilsKt.withClipping(androidx.compose.foundation.layout.d.e(companion, 1.0f)), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    nb0 column = BoxMeasurePolicyFactory.measurePolicy(new fq(12.0f, new cp(1, (byte) 0)), jj1.W, composer, 6);
                    int hash = Long.hashCode(composer.T);
                    ComposeContext compositionContext = composer.l();
                    z72 materialize = ComposeUi.materialize(composer, sheetModifier);
                    NodeFactory nodeFactory = ComposeNodeDefaults.applierConstructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The node's measure policy, context, key hash and modifier are each applied
                    // with their matching ComposeNodeDefaults setter.
                    ComposeHelper.set(column, composer, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.set(compositionContext, composer, ComposeNodeDefaults.SetDensity);
                    NodeSetter nodeSetter = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.S || !Equality.equal(composer.P(), Integer.valueOf(hash))) {
                        ComposerUtil.updateHash(hash, composer, hash, nodeSetter);
                    }
                    ComposeHelper.set(materialize, composer, ComposeNodeDefaults.SetModifier);
                    String stringResource = ChatUtils.getStringResource(R.string.compute_provision_sheet_title, composer);
                    SlotFlow slotFlow = StateFlowSelectorsKt.stateKey;
                    // Title and status take their styles from the AppTheme read for
                    // StateFlowSelectorsKt.stateKey; the title uses titleColor and the status
                    // subtitleColor.
                    kv3 titleStyle = ((AppTheme) composer.j(slotFlow)).titleStyle;
                    ThemeColors colors = this.podState;
                    TextFieldInternals.BasicField(stringResource, null, colors.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    // The status string is chosen by StatusStrings.statusResId from the
                    // StatusLabel.
                    String statusText = ChatUtils.getStringResource(StatusStrings.statusResId(statusLabel), composer);
                    kv3 bodyStyle = ((AppTheme) composer.j(slotFlow)).bodyStyle;
                    TextFieldInternals.BasicField(statusText, null, colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    // An empty list shows only the hint text; otherwise the templates go through
                    // AppHelpers2.ExposedDropdown.
                    if (list.isEmpty()) {
                        composer.b0(1707343815);
                        String emptyText = ChatUtils.getStringResource(R.string.compute_template_empty, composer);
                        kv3 hintStyle = ((AppTheme) composer.j(slotFlow)).hintStyle;
                        long hintColor = colors.subtitleColor;
                        TextFieldInternals.BasicField(emptyText, androidx.compose.foundation.layout.c.k(companion, 0.0f, 12.0f, 1), hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 65528);
                        composer.p(false);
                    } else {
                        composer.b0(1707705275);
                        fq spacing = new fq(10.0f, new cp(1, (byte) 0));
                        z72 listModifier = androidx.compose.foundation.layout.d.i(companion, 0.0f, 420.0f, 1);
                        // The results of composer.h, f and g for every captured input are joined
                        // with non-short-circuit |, so each call runs; a new TemplateListAction is
                        // built when any of them is true or the stored value is
                        // ValueHolder.DEFAULT_ON.
                        boolean changed = composer.h(list) | composer.h(map) | composer.f(str) | composer.h(colors);
                        boolean z = this.isReleased;
                        boolean changedAny = changed | composer.g(z) | composer.f(transform);
                        Object rememberedValue = composer.P();
                        if (changedAny || rememberedValue == ValueHolder.DEFAULT_ON) {
                            rememberedValue = new TemplateListAction(list, map, str, colors, z, transform);
                            composer.k0(rememberedValue);
                        }
                        AppHelpers2.ExposedDropdown(24582, 494, null, null, spacing, composer, null, (ob1) rememberedValue, null, listModifier, null, false, false);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unitValue;
            }
            default: {
                ComputePod computePod = (ComputePod) this.pod;
                // The pod's status is read once and reused by all three buttons.
                PodStatus podStatus = computePod.status;
                ThemeColors themeColors = this.podState;
                long borderColor = themeColors.outlineColor;
                Supplier2 sshAction = (Supplier2) this.templateList;
                Supplier2 pauseAction = (Supplier2) this.statusMap;
                Supplier2 resumeAction = (Supplier2) this.title;
                Supplier2 releaseAction = (Supplier2) this.onAction;
                gf0 composer2 = (gf0) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    PodStatus podStatus2 = PodStatus.FAILED_INTEGRITY;
                    PodStatus podStatus3 = PodStatus.FAILED;
                    PodStatus podStatus4 = PodStatus.RELEASED;
                    boolean z2 = this.isReleased;
                    // SSH is enabled only if the released flag is false and the status is none of
                    // RELEASED, FAILED and FAILED_INTEGRITY.
                    boolean z3 = (z2 || ArrayUtil.asList(new PodStatus[]{podStatus4, podStatus3, podStatus2}).contains(podStatus)) ? false : true;
                    OvalShape shape = ShapeFactory.rounded(999.0f);
                    BorderStroke border = OrderUtils.borderStroke(1.0f, borderColor);
                    DrawPadding padding = new DrawPadding(12.0f, 10.0f, 12.0f, 10.0f);
                    z72 sshModifier = androidx.compose.foundation.layout.d.i(companion, 48.0f, 0.0f, 2);
                    String podId = computePod.podId;
                    // Each button gets an identifier string of a fixed prefix plus podId, e.g.
                    // "compute.pod.ssh." with pod id p1 gives "compute.pod.ssh.p1".
                    ColorUtils.Surface(sshAction, androidx.compose.ui.platform.a.a(sshModifier, "compute.pod.ssh.".concat(podId)), z3, shape, null, border, padding, Assertions2.composableLambda(9588275, new MenuContentRenderer(themeColors, 15), composer2), composer2, 817889280, 304);
                    // The power button appears only for a running or PAUSED pod: a running pod
                    // gets pauseAction, a paused one resumeAction, and it is enabled whenever the
                    // released flag is false.
                    if (podStatus.isRunning() || podStatus == PodStatus.PAUSED) {
                        composer2.b0(-1669554289);
                        Supplier2 powerAction = podStatus.isRunning() ? pauseAction : resumeAction;
                        boolean powerEnabled = !z2;
                        OvalShape powerShape = ShapeFactory.rounded(999.0f);
                        BorderStroke powerBorder = OrderUtils.borderStroke(1.0f, borderColor);
                        DrawPadding powerPadding = new DrawPadding(12.0f, 10.0f, 12.0f, 10.0f);
                        ColorUtils.Surface(powerAction, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(companion, 48.0f, 0.0f, 2), "compute.pod.power.".concat(podId)), powerEnabled, powerShape, null, powerBorder, powerPadding, Assertions2.composableLambda(761771320, new PowerButtonContent(computePod, themeColors, 1), composer2), composer2, 817889280, 304);
                        composer2.p(false);
                    } else {
                        composer2.b0(-1668758147);
                        composer2.p(false);
                    }
                    // Release is offered for every status except RELEASED, FAILED,
                    // FAILED_INTEGRITY and RELEASING, and is enabled under the same released-flag
                    // rule as the power button.
                    if (ArrayUtil.asList(new PodStatus[]{podStatus4, podStatus3, podStatus2}).contains(podStatus) || podStatus == PodStatus.RELEASING) {
                        composer2.b0(-1668285955);
                        composer2.p(false);
                    } else {
                        composer2.b0(-1668688087);
                        ColorUtils.ActionSurface(releaseAction, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(companion, 48.0f, 0.0f, 2), "compute.pod.release.".concat(podId)), !z2, null, null, null, Assertions2.composableLambda(625204534, new MenuContentRenderer(themeColors, 16), composer2), composer2, 805306368, 504);
                        composer2.p(false);
                    }
                } else {
                    composer2.V();
                }
                return unitValue;
            }
        }
    }

    public PodSheetLambda(boolean released, ComputePod computePod, ThemeColors themeColors, Supplier2 sshAction, Supplier2 pauseAction, Supplier2 resumeAction, Supplier2 releaseAction) {
        // Mode 1 stores its four actions in the fields named for mode 0, in the order SSH, pause,
        // resume, release.
        this.mode = 1;
        this.isReleased = released;
        this.pod = computePod;
        this.podState = themeColors;
        this.templateList = sshAction;
        this.statusMap = pauseAction;
        this.title = resumeAction;
        this.onAction = releaseAction;
    }
}
