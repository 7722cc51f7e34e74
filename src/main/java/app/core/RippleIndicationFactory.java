/*
 * Compose indication factory that remembers one RippleInstance per call site. rememberInstance
 * picks a colour: the configured colour, or when its value is 16, a value chosen by the local
 * ripple style's kind. It also picks an alpha set by the same kind, keeps both in remembered
 * mutable states and builds the instance from them with bounded, radius and the parent ViewGroup.
 * A RippleInteractionTask effect is then remembered and registered with the instance and
 * interactions.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class RippleIndicationFactory implements IndicationProvider {
    public final boolean bounded;

    public final float radius;
    public final ja2 color;

    public RippleIndicationFactory(boolean bounded, float radius, ja2 color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    /**
     * Reads RippleDefaults.LOCAL_STYLE from the composer; its kind decides both the colour
     * fallback and the alpha set.
     */
    @Override
    public final IndicationHandle rememberInstance(EventFlowHolder interactions, Composer composer) {
        composer.b0(988743187);
        RippleStyle style = (RippleStyle) composer.j(RippleDefaults.LOCAL_STYLE);
        ja2 state = this.color;
        long colorValue;
        // When the configured colour's value is anything other than 16, it is used as is.
        if (((Constants2) state.getValue()).value != 16L) {
            composer.b0(762952444);
            composer.p(false);
            colorValue = ((Constants2) state.getValue()).value;
        } else {
            composer.b0(763010228);
            // Kind 0 takes CONTENT_COLOR from the composition; any other kind uses
            // Constants2.FALLBACK.
            switch (style.kind) {
                case 0:
                    composer.b0(-1844533201);
                    colorValue = ((Constants2) composer.j(ColorLocals.CONTENT_COLOR)).value;
                    composer.p(false);
                    break;
                default:
                    composer.b0(2042140174);
                    colorValue = Constants2.FALLBACK;
                    ColorUtils.luminance(colorValue);
                    composer.p(false);
                    break;
            }
            composer.p(false);
        }
        ja2 colorState = ChatUtils.rememberMutableState(new Constants2(colorValue), composer);
        AlphaSet alpha;
        // Kind 0 uses AppHelpers.DEFAULT_ALPHA; other kinds pick BRIGHT_ALPHA when the fallback
        // colour's luminance is above 0.5, else DIM_ALPHA.
        switch (style.kind) {
            case 0:
                composer.b0(-290975286);
                alpha = AppHelpers.DEFAULT_ALPHA;
                composer.p(false);
                break;
            default:
                composer.b0(-1629816343);
                alpha = ColorUtils.luminance(Constants2.FALLBACK) > 0.5 ? RippleDefaults.BRIGHT_ALPHA : RippleDefaults.DIM_ALPHA;
                composer.p(false);
                break;
        }
        ja2 alphaState = ChatUtils.rememberMutableState(alpha, composer);
        composer.b0(331259447);
        // The ViewGroup is found from the view read out of the composition locals and is passed to
        // the instance.
        ViewGroup viewGroup = CollabUtilsKt.findParentViewGroup((View) composer.j(AndroidCompositionLocals_androidKt.f));
        boolean changed = composer.f(interactions) | composer.f(this) | composer.f(viewGroup);
        Object cached = composer.P();
        EmptySlot empty = ComposerSlots.EMPTY;
        // A new instance is built when interactions, this factory or the ViewGroup report a
        // change, or when the slot is still empty.
        if (changed || cached == empty) {
            RippleInstance created = new RippleInstance(this.bounded, this.radius, colorState, alphaState, viewGroup);
            composer.k0(created);
            cached = created;
        }
        RippleInstance instance = (RippleInstance) cached;
        composer.p(false);
        // The interaction task is rebuilt only when interactions or the instance change.
        boolean instanceChanged = composer.f(interactions) | composer.h(instance);
        Object effect = composer.P();
        if (instanceChanged || effect == empty) {
            effect = new RippleInteractionTask(interactions, instance, null, 6);
            composer.k0(effect);
        }
        AppSupport.rememberSecondPairCallback(instance, interactions, (sb1) effect, composer);
        composer.p(false);
        return instance;
    }

    /**
     * Compares the same three fields that hashCode combines, with radius going through ly0.a.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleIndicationFactory)) {
            return false;
        }
        RippleIndicationFactory other = (RippleIndicationFactory) obj;
        return this.bounded == other.bounded && ly0.a(this.radius, other.radius) && this.color.equals(other.color);
    }

    @Override
    public final int hashCode() {
        return this.color.hashCode() + ComposerUtil.hashFloat(this.radius, Boolean.hashCode(this.bounded) * 31, 31);
    }
}
