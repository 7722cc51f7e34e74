/*
 * Stand-in for the Compose runtime's slot writer helper by letter: x marks the group being
 * inserted as one that holds a composition context. This stand-in finds such groups by their
 * data key (hf0.e), so the mark has nothing to record.
 */
package app.core;

public final class if3 {
    private if3() {
    }

    public static void x(Object writer) {
    }
}
