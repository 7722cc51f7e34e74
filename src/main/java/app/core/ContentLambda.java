/*
 * Wraps one of four rendering bodies as a two-argument function that takes a Composer and an
 * Integer of change bits. switchIndex picks the body, and content holds the object that body
 * renders. content must therefore be of the type that case casts it to (ScreenState, Supplier2,
 * RoomBotMember or EventFlowHolder), or invoke throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import com.torderel.app.R;

public final class ContentLambda implements Function2 {
    public final Object content;
    public final boolean flag;
    // Selects which composable body invoke runs.
    public final int switchIndex;

    /**
     * The int argument is ignored: this constructor always builds case 0, so content is always a
     * ScreenState here.
     */
    public ContentLambda(ScreenState content, boolean flag, int i) {
        this.switchIndex = 0;
        this.content = content;
        this.flag = flag;
    }

    public ContentLambda(int switchIndex, Object content, boolean flag) {
        this.switchIndex = switchIndex;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TextFieldHandles.renderScreen((ScreenState) this.content, this.flag, composer, Bits.flagBits(1));
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes bit 0 of the change bits and whether the low two bits differ from 2; for
                // example, 2 gives (0, false) and 3 gives (1, true). When shouldRecompose returns
                // false, the group is skipped.
                if (composer2.shouldRecompose(intValue & 1, (intValue & 3) != 2)) {
                    AppSupport.renderActionButton(R.string.action_cancel, 0, 4, null, composer2, (Supplier2) this.content, !this.flag);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.shouldRecompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The "@" prefix is chosen only when flag is false.
                    TextFieldInternals.BasicField(HashUtils.prefixed(this.flag ? "" : "@", ((RoomBotMember) this.content).displayName), androidx.compose.foundation.layout.d.r(Modifier.Companion, 0.0f, 168.0f, 1), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer3, 48, 3120, 120828);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.shouldRecompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    WebFeature.featureSeventeen.drawCard(this.flag, false, (EventFlowHolder) this.content, null, null, CornerShapes.rounded(12.0f), 0.0f, 0.0f, composer4, 100663728, 216);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
