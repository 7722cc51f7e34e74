/*
 * Stand-in for Compose UI's SemanticsNode under its shrunk name: a the outer semantics entry, c the
 * layout node, d its own configuration; k gives the configuration accessibility reads, with the
 * descendants' properties merged in when merging is on; n tells a node with no semantics below it.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class ca3 {
    public final Object a;
    public final boolean b;
    public final Object c;
    public final x93 d;

    public ca3(Object outerEntry, boolean mergingEnabled, Object layoutNode, x93 config) {
        this.a = outerEntry;
        this.b = mergingEnabled;
        this.c = layoutNode;
        this.d = config;
    }

    public x93 k() {
        if (!b || !(c instanceof Density2)) {
            return d;
        }
        SemanticsConfiguration merged = new SemanticsConfiguration();
        merged.values.putAll(d.values);
        mergeChildren((Density2) c, merged);
        return merged;
    }

    /** isUnmergedLeafNode (n): no node below this one carries semantics of its own. */
    public boolean n() {
        return !(c instanceof Density2) || !hasSemantics((Density2) c);
    }

    private static boolean hasSemantics(Density2 node) {
        for (Object child : node.children) {
            Density2 childNode = (Density2) child;
            if (!childNode.getSemantics().values.isEmpty() || hasSemantics(childNode)) {
                return true;
            }
        }
        return false;
    }

    // Lists (texts, descriptions) accumulate; any other property keeps the first value found.
    private static void mergeChildren(Density2 node, SemanticsConfiguration merged) {
        for (Object child : node.children) {
            Density2 childNode = (Density2) child;
            for (Object entry : childNode.getSemantics().values.entrySet()) {
                Map.Entry property = (Map.Entry) entry;
                Object existing = merged.values.get(property.getKey());
                if (existing instanceof List && property.getValue() instanceof List) {
                    ((List) existing).addAll((List) property.getValue());
                } else if (existing == null) {
                    merged.values.put(property.getKey(), property.getValue());
                }
            }
            mergeChildren(childNode, merged);
        }
    }
}
