/*
 * Fills a JSON array (kind 11: a bot event's targets, one string each).
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;

public final class BuilderLambda implements Function1 {
    public final int kind;
    public final RoomBotEvent event;

    public BuilderLambda(int kind, RoomBotEvent event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke(Object builder) {
        for (Object target : event.targets) {
            JsonElementBuildersKt.add((JsonArrayBuilder) builder, (String) target);
        }
        return Unit.INSTANCE;
    }
}
