/*
 * Stand-in for Compose UI's wrapper of a platform ViewStructure under its shrunk name.
 */
package app.core;

import android.view.ViewStructure;

public final class jo2 {
    public final ViewStructure a;

    public jo2(ViewStructure structure) {
        this.a = structure;
    }
}
