/*
 * Stands in for AndroidX SavedState's Recreator provider as bundled into app.core: keeps the class
 * names of the components to make again, and saves them with the registry's state.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RecreationRegistry implements SavedStateProvider {
    public final Set<String> names = new LinkedHashSet<>();

    public RecreationRegistry(TaggedHolder registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(names));
        return bundle;
    }
}
