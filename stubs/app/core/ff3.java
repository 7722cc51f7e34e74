/*
 * Stand-in for the Compose runtime's SlotTable as the composition tools read it: the composer's
 * groups laid out in document order, five ints a group (key, flags, parent, size of its subtree,
 * start of its data slots), with the data slots in one array. c() takes a fresh copy of the
 * composer's tree and opens a reader on it; K is the number of groups.
 */
package app.core;

import java.util.ArrayList;

public final class ff3 {
    static final int OBJECT_KEY = 1;
    static final int NODE = 2;

    final Composer composer;
    public int K;
    int[] groups = new int[0];
    Object[] slots = new Object[0];
    final ArrayList<Object> objectKeys = new ArrayList<>();
    final ArrayList<Object> nodes = new ArrayList<>();

    public ff3(Composer composer) {
        this.composer = composer;
    }

    public ef3 c() {
        ArrayList<Integer> g = new ArrayList<>();
        ArrayList<Object> s = new ArrayList<>();
        objectKeys.clear();
        nodes.clear();
        for (Composer.Group child : composer.root.children) {
            export(child, -1, g, s);
        }
        K = g.size() / 5;
        groups = new int[g.size()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = g.get(i);
        }
        slots = s.toArray();
        return new ef3(this);
    }

    private int export(Composer.Group group, int parent, ArrayList<Integer> g, ArrayList<Object> s) {
        int index = g.size() / 5;
        g.add(group.key);
        g.add((group.dataKey != null ? OBJECT_KEY : 0) | (group.isNode ? NODE : 0));
        g.add(parent);
        g.add(1);
        g.add(s.size());
        objectKeys.add(group.dataKey);
        nodes.add(group.node);
        s.addAll(group.slots);
        int size = 1;
        for (Composer.Group child : group.children) {
            size += export(child, index, g, s);
        }
        g.set(index * 5 + 3, size);
        return size;
    }

    // The anchor of a group: where it stands in this copy.
    public ae g(int index) {
        return new ae(index);
    }
}
