/*
 * Stand-in for Compose UI's SemanticsConfiguration: the properties a node's semantics entries
 * set, by key (TEST_TAG, TEXT, CONTENT_DESCRIPTION, ON_CLICK, EDITABLE_TEXT, SET_TEXT, ...), kept in
 * x93's map.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsConfiguration extends x93 implements PropertyOwner {
    public static final String TEST_TAG = "TestTag";
    public static final String TEXT = "Text";
    public static final String CONTENT_DESCRIPTION = "ContentDescription";
    public static final String ON_CLICK = "OnClick";
    public static final String ON_LONG_CLICK = "OnLongClick";
    public static final String EDITABLE_TEXT = "EditableText";
    public static final String SET_TEXT = "SetText";
    public static final String DISABLED = "Disabled";
    public static final String SELECTED = "Selected";
    public static final String TOGGLEABLE = "ToggleableState";
    public static final String ROLE = "Role";
    public static final String FOCUSED = "Focused";

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** A property set through its key is kept under the key's name. */
    @Override
    public void set(PropertyKey key, Object value) {
        values.put(key.name, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Text values accumulate: a node may show several. */
    public void addText(String text) {
        List list = (List) values.get(TEXT);
        if (list == null) {
            list = new ArrayList();
            values.put(TEXT, list);
        }
        list.add(text);
    }

    public List getText() {
        List list = (List) values.get(TEXT);
        return list != null ? list : new ArrayList();
    }

    @Override
    public String toString() {
        return "SemanticsConfiguration" + values;
    }
}
