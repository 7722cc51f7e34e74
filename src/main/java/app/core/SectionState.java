/*
 * What SwitchFunction's kind 21 lists in a lazy column: a header, then one paragraph per entry
 * (Metadata) of its section. Nothing in the first commit makes that kind, so only what it reads is
 * here.
 */
package app.core;

import java.util.ArrayList;

public final class SectionState {
    public final Section section;

    public SectionState(Section section) {
        this.section = section;
    }

    public static final class Section {
        public final ArrayList items;

        public Section(ArrayList items) {
            this.items = items;
        }
    }
}
