/*
 * Stand-in for Compose foundation's edge effect holder: the four EdgeEffects of an overscroll
 * container (each flag is that edge's effect, null until first used).
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

public final class EdgeFlags {
    private final Context context;
    public EdgeEffect leftFlag;
    public EdgeEffect topFlag;
    public EdgeEffect rightFlag;
    public EdgeEffect bottomFlag;

    public EdgeFlags(Context context) {
        this.context = context;
    }

    /** An edge whose effect is still showing. */
    public static boolean isActive(EdgeEffect effect) {
        return effect != null && !effect.isFinished();
    }

    /** An edge pulled away from rest. */
    public static boolean isPulled(EdgeEffect effect) {
        return effect != null && effect.getDistance() != 0f;
    }

    public EdgeEffect left() {
        if (leftFlag == null) leftFlag = new EdgeEffect(context);
        return leftFlag;
    }

    public EdgeEffect top() {
        if (topFlag == null) topFlag = new EdgeEffect(context);
        return topFlag;
    }

    public EdgeEffect right() {
        if (rightFlag == null) rightFlag = new EdgeEffect(context);
        return rightFlag;
    }

    public EdgeEffect bottom() {
        if (bottomFlag == null) bottomFlag = new EdgeEffect(context);
        return bottomFlag;
    }
}
