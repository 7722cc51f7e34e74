package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public final class TodoUpdateLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final GroupManager store;
    public final String key;

    public TodoUpdateLambda(GroupManager store, String key, int i) {
        this.index = i;
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        GroupManager store = this.store;
        String key = this.key;

        switch (i) {
            case 0: {
                JsonObject expected = (JsonObject) obj;
                JsonObject replacement = (JsonObject) obj2;
                replacement.getClass();
                JsonObject state = store.loadState(key);
                if (Equality.areEqual(state.get("todo"), expected)) {
                    Map map = MapFactory.plus(state, new FormField("todo", replacement));
                    store.saveState(key, new JsonObject(map));
                    result = unit;
                } else {
                    Require.fail("Check failed.");
                }
                return result;
            }
            default: {
                TodoEvent event = (TodoEvent) obj;
                JsonObject expected = (JsonObject) obj2;
                event.getClass();
                expected.getClass();
                JsonObject stateObj = store.loadState(key);
                if (Equality.areEqual(stateObj.get("todo"), expected)) {
                    Map updateMap = MapFactory.mapOf("todo", GroupEntry.applyEvent(stateObj, event, expected));

                    List sourceList = event.events;
                    JsonArray eventsArray = new JsonArray(sourceList);

                    Map newState;
                    if (updateMap.isEmpty()) {
                        newState = Collections.singletonMap("events", eventsArray);
                        newState.getClass();
                    } else {
                        LinkedHashMap newUpdateMap = new LinkedHashMap(updateMap);
                        newState = newUpdateMap;
                        newUpdateMap.put("events", eventsArray);
                    }

                    store.saveState(key, new JsonObject(newState));
                    result = unit;
                } else {
                    Require.fail("Check failed.");
                }
                return result;
            }
        }
    }
}
