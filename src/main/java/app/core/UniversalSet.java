/*
 * The set that stands for every key when preferences are migrated: a migration given it moves all
 * keys, and callers tell it from any other set by identity.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UniversalSet {
    public static final Set INSTANCE = Collections.unmodifiableSet(new LinkedHashSet());

    private UniversalSet() {
    }
}
