/*
 * Receives left, top, right and bottom edges as four numbers and writes them to the ViewStructure
 * as a position plus width and height, with the scroll offsets at zero. For example, edges 10, 20,
 * 110, 70 give a 100 by 50 box at (10, 20).
 */
package app.core;

import android.view.ViewStructure;
import kotlin.jvm.functions.Function4;

public final class ViewBoundsSetter extends ArityLambda implements Function4 {
    public final ViewStructure viewStructure;

    public ViewBoundsSetter(ViewStructure viewStructure) {
        super(4);
        this.viewStructure = viewStructure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int left = ((Number) obj).intValue();
        int top = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        int bottom = ((Number) obj4).intValue();
        this.viewStructure.setDimens(left, top, 0, 0, right - left, bottom - top);
        return UnitValue.INSTANCE;
    }
}
