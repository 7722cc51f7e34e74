/*
 * Stand-in for Compose UI's SemanticsPropertyKey: the name of one semantics property, with the
 * policy that merges a child's value into its parent's.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public class PropertyKey {
    public final String name;
    public final boolean isImportantForAccessibility;
    public final Function2 mergePolicy;

    public PropertyKey(String name) {
        this(name, false, null);
    }

    public PropertyKey(String name, boolean isImportantForAccessibility, Function2 mergePolicy) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
        this.mergePolicy = mergePolicy;
    }

    /** The parent's value when there is one, else the child's, unless a merge policy says. */
    public Object merge(Object parentValue, Object childValue) {
        if (mergePolicy != null) {
            return mergePolicy.invoke(parentValue, childValue);
        }
        return parentValue != null ? parentValue : childValue;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }

    // A key stands for its name (configurations keep properties by name).
    @Override
    public boolean equals(Object other) {
        return other instanceof PropertyKey && ((PropertyKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
