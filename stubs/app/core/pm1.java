/*
 * Stand-in for Compose UI's ImageVectorCache under its shrunk name: a holds each parsed vector
 * (nm1) weakly, by theme and resource id (om1).
 */
package app.core;

import java.util.HashMap;

public final class pm1 {
    public static final pm1 SHARED = new pm1();

    public final HashMap<Object, Object> a = new HashMap<>();
}
