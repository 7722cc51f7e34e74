/*
 * Composable lambda that shows one BotPersona text through TextFieldInternals.BasicField. Cases 0
 * and 1 show the persona's name, and any other caseId shows its description. The persona is
 * captured once, and the shown field is read again on each call.
 */
package app.core;

import app.core.gf0;
import app.core.sb1;

public final class ScaffoldLambda implements sb1 {
    public final int caseId;
    public final BotPersona state;

    public ScaffoldLambda(BotPersona botPersona, int i) {
        this.caseId = i;
        this.state = botPersona;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                gf0 composer = (gf0) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Drawing runs only when composer.S returns true for bit 0 of the flags and the
                // test (flags & 3) != 2. Flags 2 pass S(0, false) and flags 3 pass S(1, true);
                // otherwise composer.V() is called instead.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String str = this.state.name;
                    TextFieldInternals.BasicField(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            case 1:
                gf0 composer2 = (gf0) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    String str2 = this.state.name;
                    TextFieldInternals.BasicField(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return UnitValue.INSTANCE;
            default:
                gf0 composer3 = (gf0) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (composer3.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    // Unlike the other two cases, this one shows the description rather than the
                    // name.
                    String str3 = this.state.description;
                    TextFieldInternals.BasicField(str3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.V();
                }
                return UnitValue.INSTANCE;
        }
    }
}
